package com.valvorix.gatirdriver

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: App and MainActivity as Android starts them, against the stand-ins
 * of stubs/server. MainActivity sends a new user to sign-in, which is answered with the code the
 * stand-in "sent by SMS"; then the home tab's first screen is printed.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        runServiceStarts()
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        main.pause().stop()
        print("Sign-in screen", signIn)
        signIn.signInOnScreen("09121234567")

        main.restart().resume()
        runServiceStarts()
        val home = main.get()
        waitFor("the orders", 15_000) { texts(home.window.decorView).any { it.contains(",") } }
        Thread.sleep(500)
        print("Main screen (home tab)", home)
    }

    private fun print(title: String, activity: Activity) {
        waitFor { true }
        println("==== $title: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?.let { "[${name(view)}] $it" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
}
