package com.valvorix.gatirdriver

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.repo.auth.AuthRepository
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import com.valvorix.gatirdriver.services.http.NeshanApiServices
import com.valvorix.gatirdriver.services.socket.WebSocketManager
import com.valvorix.gatirdriver.services.socket.WebSocketService
import com.valvorix.stubs.StubServers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import timber.log.Timber

/**
 * Runs each test on the app as the manifest starts it, against the stand-ins of stubs/server,
 * which are started before App.onCreate so that its API client points at them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var stubs: StubServers

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = StubServers().start()
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() {
            stubs.shutdown()
        }

        /** Undoes what App.onCreate set up in static state, so the next test's App can start. */
        fun resetApp() {
            WebSocketManager.close()
            stopKoin()
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            TokenContainer.update(null, null)
            Timber.uprootAll()
        }
    }

    @After
    fun tearDown() = resetApp()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Signs in through the app's own repository with the code that the stand-in "sent by SMS". */
    fun signIn(phone: String = "09120000001") {
        val auth = koin<AuthRepository>()
        auth.sendCode(phone).blockingAwait()
        auth.login(phone, stubs.backend.lastCode(phone)!!).blockingAwait()
    }

    /** On the sign-in screen: enters [phone], sends the code and waits for the code step. */
    fun AuthActivity.sendCode(phone: String) = apply {
        findViewById<TextInputEditText>(R.id.mobile_number_input).setText(phone)
        findViewById<View>(R.id.send_code_button).performClick()
        waitFor("code step") { findViewById<View>(R.id.verify_code_button).visibility == View.VISIBLE }
    }

    /** On the sign-in screen: signs [phone] in with the code that the stand-in "sent by SMS". */
    fun AuthActivity.signInOnScreen(phone: String) = sendCode(phone).apply {
        findViewById<TextInputEditText>(R.id.code_input).setText(stubs.backend.lastCode(phone))
        findViewById<View>(R.id.verify_code_button).performClick()
        waitFor("signed in") { isFinishing }
    }

    private val socketService by lazy { Robolectric.setupService(WebSocketService::class.java) }

    /** Plays the system's part: each service start that the app asked for reaches one WebSocketService. */
    fun runServiceStarts() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .forEach { socketService.onStartCommand(it, 0, 0) }

    /** Runs the app's socket service once the last test's sockets are gone, and waits until it is connected. */
    fun startSocket() {
        waitFor("old sockets closed") { stubs.socket.connections() == 0 }
        runServiceStarts()
        waitFor("socket connected") { stubs.socket.connections() > 0 }
    }

    /** The address that the Neshan stand-in gives for the point, asked through the app's client. */
    fun address(lat: Double, lng: Double) = koin<NeshanApiServices>().getPointAddress(lat, lng).blockingGet().formatted_address

    /** Collects the text of each Snackbar added to [parent]: idling may run its whole display time. */
    fun snackbars(parent: ViewGroup): List<String> {
        val texts = mutableListOf<String>()
        parent.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { texts += it.text.toString() }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        return texts
    }

    /**
     * Runs [save] on [activity] signed out, so that the server refuses it, waits until the app has
     * logged the refusal and signs back in; returns the Snackbar texts shown from the start.
     */
    fun refusedSave(activity: Activity, save: () -> Unit): List<String> {
        val shown = snackbars(activity.findViewById(android.R.id.content))
        val errors = mutableListOf<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { errors += it } }
        })
        val tokens = TokenContainer.token to TokenContainer.refreshToken
        TokenContainer.update(null, null)
        save()
        waitFor("save refused") { errors.any { it is HttpException } }
        TokenContainer.update(tokens.first, tokens.second)
        return shown
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
