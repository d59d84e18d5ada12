/*
 * Ignores any broadcast other than SMS_RETRIEVED_ACTION and reads its Status extra. SUCCESS goes
 * to onSmsReceived with the consent intent, and TIMEOUT goes to onSmsTimeOut. Any other status
 * code, or a missing extra, ends without a callback.
 */
package com.valvorix.gatirdriver.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast and hands its consent intent, or its timeout, to the
 * listener.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    private var listener: SmsListener? = null

    interface SmsListener {
        fun onSmsReceived(message: Intent)
        fun onSmsTimeOut()
    }

    /**
     * Must be called before the broadcast arrives; until then listener is null and events are
     * dropped.
     */
    fun setListener(listener: SmsListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let {
                    listener?.onSmsReceived(it)
                }
            CommonStatusCodes.TIMEOUT -> listener?.onSmsTimeOut()
        }
    }
}
