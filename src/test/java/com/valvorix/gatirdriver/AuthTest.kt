/*
 * Drives sign-in end to end against the stub backend: phone checks on the screen, a correct and a
 * wrong code, the token surviving an app restart, refresh of an expired token, and filling the
 * code from an SMS consent result. Tokens are read from TokenContainer and compared with what the
 * app_settings preferences hold. The backend lives for the whole class, so each test uses its own
 * phone number to keep codes and users apart.
 */
package com.valvorix.gatirdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.repo.UserRepository
import com.valvorix.gatirdriver.common.SmsBroadcastReceiver
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

class AuthTest : AppTest() {
    /**
     * A getter, so each read asks the application afresh instead of holding one preferences object
     * across a restart.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume, so its views are ready for text
     * and clicks.
     */
    private fun auth() = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    private fun AuthActivity.type(id: Int, text: String) = findViewById<TextInputEditText>(id).setText(text)

    /**
     * Returns null when the layout shows no error, so a missing message compares as null.
     */
    private fun AuthActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun phoneChecksStopSending() {
        val activity = auth()
        // An empty field fails the first check; the second click, with seven digits, reaches the
        // range check instead.
        activity.findViewById<View>(R.id.send_code_button).performClick()
        assertEquals(activity.getString(R.string.phone_number_validation_message), activity.error(R.id.mobile_number_input_layout))
        activity.type(R.id.mobile_number_input, "0912000")
        activity.findViewById<View>(R.id.send_code_button).performClick()
        assertEquals(activity.getString(R.string.phonenumber_not_in_range), activity.error(R.id.mobile_number_input_layout))
        // No code is recorded for the short number, so neither click reached the backend.
        assertNull(stubs.backend.lastCode("0912000"))
    }

    @Test
    fun rightCodeSignsInAndCloses() {
        // Synchronized because log records may be published from the client's network threads
        // while waitFor drives the main looper.
        val logged = Collections.synchronizedList(mutableListOf<String>())
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // The java.util.logging logger named after OkHttpClient, watched only for the length of
        // the sign-in.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        okHttpLog.addHandler(handler)
        auth().signInOnScreen("09120000011")
        okHttpLog.removeHandler(handler)
        assertNotNull(TokenContainer.token)
        assertTrue(logged.any { it.contains("/auth") })
        // Passes only if no logged line contains either token; the !! also requires both tokens to
        // be set.
        assertTrue(logged.none { it.contains(TokenContainer.token!!) || it.contains(TokenContainer.refreshToken!!) })
        // Sign-in must store both tokens and save the phone number under both username and
        // phone_number.
        assertEquals(TokenContainer.refreshToken, prefs.getString("refresh_token", null))
        assertEquals(TokenContainer.token, prefs.getString("access_token", null))
        assertEquals("09120000011", prefs.getString("username", null))
        assertEquals("09120000011", prefs.getString("phone_number", null))
    }

    @Test
    fun wrongCodeShowsServerError() {
        val activity = auth().sendCode("09120000012")
        activity.type(R.id.code_input, "00000")
        // The listener is installed before the click, so the Snackbar added in answer to it is
        // captured.
        val shown = snackbars(activity.findViewById(android.R.id.content))
        activity.findViewById<View>(R.id.verify_code_button).performClick()
        waitFor("error") { "The activation code is not valid" in shown }
        // A rejected code leaves the screen open and no token set.
        assertFalse(activity.isFinishing)
        assertNull(TokenContainer.token)
    }

    @Test
    fun restartKeepsToken() {
        signIn("09120000013")
        val token = TokenContainer.token
        // resetApp clears the token container along with the other static state, and onCreate is
        // then called by hand, so the token can only come back from what the app persisted.
        resetApp()
        (RuntimeEnvironment.getApplication() as App).onCreate()
        assertEquals(token, TokenContainer.token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No started activity means MainActivity did not forward to sign-in.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun expiredTokenIsRefreshedAndRetried() {
        signIn("09120000014")
        val old = TokenContainer.token
        // The backend now rejects current access tokens, so the next call has to refresh and
        // retry.
        stubs.backend.expireAccessTokens()
        assertEquals("09120000014", koin<UserRepository>().getUserInfo().blockingGet().PhoneNumber)
        // The refreshed pair replaces both the in-memory tokens and the stored preferences.
        assertNotEquals(old, TokenContainer.token)
        assertEquals(TokenContainer.token, prefs.getString("access_token", null))
        assertEquals(TokenContainer.refreshToken, prefs.getString("refresh_token", null))

        // An unknown refresh token: the token call is not retried and the request fails with 401.
        TokenContainer.update("stale", "unknown")
        val error = runCatching { koin<UserRepository>().getUserInfo().blockingGet() }.exceptionOrNull()
        // The cast throws if the call failed with any other error or did not fail at all.
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun smsCodeFillsCodeField() {
        // A local function, so each call counts the receivers registered at that moment.
        fun smsReceivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is SmsBroadcastReceiver }
        // Pausing, stopping and restarting before the count checks that the lifecycle leaves
        // exactly one receiver registered.
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup().pause().stop().restart().resume()
        assertEquals(1, smsReceivers())
        val activity = controller.get()
        val consent = Intent("consent")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // The receiver answers by starting the consent intent for a result; the main looper has to
        // run before that start is visible.
        waitFor("consent started") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        assertEquals("consent", started.intent.action)
        // Returns an OK result carrying the SMS text; the activity must pull the five digits out
        // of it into the code field.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Gatir code: 48213"))
        assertEquals("48213", activity.findViewById<TextInputEditText>(R.id.code_input).text.toString())
        controller.pause().stop().destroy()
        // Destroying the activity must unregister the receiver, bringing the count to zero.
        assertEquals(0, smsReceivers())
    }
}
