/*
 * Drives a two-step phone login screen: the user enters a phone number, the view model's sendCode
 * requests a code, and on success the form switches to a code field that confirmLogin checks
 * before the activity finishes. Alongside this, onCreate starts the SMS User Consent API. The
 * receiver registered in onStart passes a matching message to onSmsReceived, which opens the
 * consent prompt, and onActivityResult copies a five-digit code into authCodeTxt. Each Rx
 * subscription is added to the view model's compositeDisposable, which onDestroy clears.
 */
package com.valvorix.gatirdriver.feature.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import com.valvorix.gatir.common.AppBaseActivity
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.common.SmsBroadcastReceiver
import com.valvorix.gatir.common.ApplicationBaseExceptionMapper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AuthActivity : AppBaseActivity(), SmsBroadcastReceiver.SmsListener {

    /**
     * Links the consent prompt launched in onSmsReceived to its result in onActivityResult;
     * results with any other request code are ignored there.
     */
    private val REQ_USER_CONSENT: Int = 200
    val authViewModel: AuthViewModel by viewModel()
    /**
     * lateinit because it is assigned in onCreate, so getOtpCodeFromMessage may only run after
     * onCreate has set it.
     */
    lateinit var authCodeTxt: TextInputEditText
    /**
     * Nullable because it is created only in onStart, and each onStart replaces it with a new
     * instance.
     */
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    /**
     * Hides the soft keyboard for the given view.
     */
    private fun hideKeyboard(context:Context,view: View) {
        val imm =  context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscriptions added in onSubscribe, so their callbacks no longer reach this
        // activity's views once it is destroyed.
        authViewModel.compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            // A cancelled or denied prompt gives a result code other than RESULT_OK, so nothing is
            // filled in.
            if ((resultCode == RESULT_OK) && (data != null)) {
                //That gives all message to us.
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let { getOtpCodeFromMessage(it) }
            }
        }
    }
    private fun getOtpCodeFromMessage(message: String) {
        Timber.i(message)
        // The empty branch in (|^) can match at any position, so find() returns the first run of
        // five digits anywhere in the text; for "Your code is 48213." the field gets "48213". If
        // no five digits appear, the field keeps its old text.
        val otpPattern = Pattern.compile("(|^)\\d{5}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find())
            authCodeTxt.setText(matcher.group(0))
    }

    private fun startSmartUserConsent() {
        val client = SmsRetriever.getClient(this)
        // A null sender lets a message from any number start the consent flow; the retriever
        // starts only after the consent request succeeds, and a failed request is not reported.
        client.startSmsUserConsent(null)
            .addOnSuccessListener(OnSuccessListener<Void> {
                client.startSmsRetriever()
            })
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setListener(this)

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Only senders holding the SmsRetriever permission can deliver this broadcast to the
        // exported receiver.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the listener is active only while the activity
        // is visible.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        // Undoes the onStart registration before the base class stops.
        unregisterReceiver(smsBroadcastReceiver)
        super.onStop()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_auth)

        val authtext =  findViewById<TextView>(R.id.auth_tv)
        val phoneNumberTxt = findViewById<TextInputEditText>(R.id.mobile_number_input)
        authCodeTxt = findViewById<TextInputEditText>(R.id.code_input)
        val authCodeTxtlayout = findViewById<TextInputLayout>(R.id.code_input_layout)
        val phoneNumberlayout = findViewById<TextInputLayout>(R.id.mobile_number_input_layout)
        val send_code_button = findViewById<MaterialButton>(R.id.send_code_button)
        val verify_code_button = findViewById<MaterialButton>(R.id.verify_code_button)
        val backbtn = findViewById<MaterialButton>(R.id.backBtn)
        // Kept in a variable because inside the anonymous observers below, this refers to the
        // observer.
        val activity = this
        backbtn.setOnClickListener {
            activity.finish()
        }

        send_code_button.setOnClickListener {
            // The blank check comes first, so an empty field gets the required message rather than
            // the length message; any entry not exactly 11 characters long, such as 10 digits, is
            // rejected next.
            if (phoneNumberTxt.text.isNullOrBlank()) {
                phoneNumberlayout.error = getString(R.string.phone_number_validation_message)
            } else if (phoneNumberTxt.text.toString().length != 11) {
                phoneNumberlayout.error = getString(R.string.phonenumber_not_in_range)
            } else {
                val view = this.currentFocus
                // currentFocus is null when no view has focus, so a throwaway view is passed to
                // meet the non-null parameter.
                hideKeyboard(this, view ?: View(activity))
                setLoadingIndicator(true)
                // Runs on the IO scheduler and delivers on the main thread so the callbacks can
                // touch views; doFinally hides the indicator after success, error or disposal.
                authViewModel.sendCode(phoneNumberTxt.text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { activity.setLoadingIndicator(false) }
                    .subscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {
                            authViewModel.compositeDisposable.add(d)
                        }

                        override fun onComplete() {
                            authtext.text = "\u0644\u0637\u0641\u0627 \u06a9\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"
                            // Hides the number step and shows the code step.
                            phoneNumberlayout.visibility = View.GONE
                            send_code_button.visibility = View.GONE
                            activity.showSnackBar(getString(R.string.verfify_code_sended))
                            authCodeTxtlayout.visibility = View.VISIBLE
                            verify_code_button.visibility = View.VISIBLE
                        }
                        override fun onError(e: Throwable) {
                            // A failure without the server's message, such as no network, shows
                            // the general error text.
                            val error = ApplicationBaseExceptionMapper.map(e)
                            activity.showError(error)
                        }
                    })
            }
        }

        verify_code_button.setOnClickListener {
            // Only blankness is checked; the code's length is left to the server.
            if (authCodeTxt.text.isNullOrBlank()) authCodeTxtlayout.error =
                getString(R.string.verifyCodeRequired)
            else {
                activity.setLoadingIndicator(true)
                // The number is read again from its field, which is hidden but still holds what
                // was entered in step one.
                authViewModel.confirmLogin(phoneNumberTxt.text.toString(),activity.authCodeTxt.text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { activity.setLoadingIndicator(false) }
                    .subscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {
                            authViewModel.compositeDisposable.add(d)
                        }
                        override fun onComplete() {
                           // Closes the screen on success; on failure the screen stays open with
                           // the code field for another try.
                           activity.finish()
                        }
                        override fun onError(e: Throwable) {

                            val error = ApplicationBaseExceptionMapper.map(e)
                            activity.showError(error)
                        }
                    })
            }
        }
        // Starts listening for the SMS as soon as the screen is created, before a code is
        // requested.
        startSmartUserConsent()
    }

    override fun onSmsReceived(message: Intent) {
        Timber.i("Sms is Received . Hooorrrrraaaaay")
        // The received intent is the consent prompt itself; its result comes back to
        // onActivityResult under REQ_USER_CONSENT.
        startActivityForResult(message, REQ_USER_CONSENT)
    }

    override fun onSmsTimeOut() {
        // A timeout is only logged; the user can still type the code by hand.
        Timber.e("Sms is TimeOut . fuck that")
    }

}
