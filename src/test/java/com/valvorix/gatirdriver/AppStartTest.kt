/*
 * Checks a cold start with nobody signed in. The application's start asks for the socket service.
 * The main screen forwards to the sign-in screen but still builds its five-item bottom navigation.
 * Each lookup of the auth repository from the container gives a new instance.
 */
package com.valvorix.gatirdriver

import org.robolectric.RuntimeEnvironment
import com.valvorix.gatir.data.repo.auth.AuthRepository
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import com.valvorix.gatirdriver.services.socket.WebSocketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {
    @Test
    fun appStartsServiceAndMainScreenAsksForSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // nextStartedService pops the oldest queued service start, so this has to be the first
        // read of that queue.
        assertEquals(WebSocketService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val menu = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(5, menu.size())
        assertFalse(menu.getItem(2).isEnabled)
        assertTrue(menu.getItem(0).isChecked)
        assertNotSame(koin<AuthRepository>(), koin<AuthRepository>())
    }
}
