/*
 * Drives MainActivity under Robolectric to check the orders and profile tabs of the bottom
 * navigation. Each test first sets up state through repositories obtained with koin, then opens
 * MainActivity on one tab through tab(). It then polls with waitFor until the views reflect that
 * state, and asserts on them. The profile test also checks that each menu row starts its own
 * screen, and that signing out clears the tokens in memory and in the "app_settings" preferences
 * before starting MainActivity again.
 */
package com.valvorix.gatirdriver

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatir.data.repo.UserRepository
import com.valvorix.gatirdriver.feature.account.AccountActivity
import com.valvorix.gatirdriver.feature.address.AddressActivity
import com.valvorix.gatirdriver.feature.discount.DiscountActivity
import com.valvorix.gatirdriver.feature.wallet.TransactionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {
    /** MainActivity showing the bottom navigation tab [tab]. */
    private fun tab(tab: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        // Runs the work that the tab change queued on the main looper, so the caller finds the
        // selected tab's views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ordersTabListsDriverOrdersAndFilters() {
        signIn("09120000021")
        val orders = koin<OrderRepository>()
        // first() throws if no order is waiting for acceptance, so this test needs at least one
        // such order.
        val order = orders.getOrdersForAccept().blockingGet().first()
        orders.acceptOrders(order.Id).blockingAwait()

        val activity = tab(R.id.ordersFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_orders)
        // Checks the child count as well as the adapter count, because getChildAt(0) below needs a
        // laid-out row and not just adapter data.
        waitFor("orders") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        // The accepted order's status label must equal the second entry of the OrderType string
        // array.
        assertEquals(activity.resources.getStringArray(R.array.OrderType)[1], row.findViewById<TextView>(R.id.order_status_tv).text)

        // Completed empties the list of its one in-flow order, and switching back to in flow must
        // show it again.
        activity.findViewById<View>(R.id.completed_orders).performClick()
        waitFor("completed") { list.adapter?.itemCount == 0 }
        activity.findViewById<View>(R.id.inFlow_orders).performClick()
        waitFor("in flow") { list.adapter?.itemCount == 1 }
    }

    @Test
    fun profileTabShowsUserOpensItsRowsAndSignsOut() {
        signIn("09120000022")
        koin<UserRepository>().updateUserInfo(AccountUpdateModel(UserName = "ana", LastName = "Ruiz", FirstName = "Ana",
            Email = "ana@example.com", NationalCode = "", Password = "", PhoneNumber = "09120000022")).blockingAwait()

        val activity = tab(R.id.profileFragment)
        // The shown name is FirstName, a space, then LastName, so it reads "Ana Ruiz" rather than
        // the UserName "ana".
        waitFor("user") { activity.findViewById<TextView>(R.id.username).text.toString() == "Ana Ruiz" }
        assertEquals("09120000022", activity.findViewById<TextView>(R.id.phone).text.toString())
        assertEquals("ana@example.com", activity.findViewById<TextView>(R.id.email).text.toString())
        // nextStartedActivity removes the intent it returns, so this check ensures each one taken
        // below comes from a row click.
        assertNull(shadowOf(activity).nextStartedActivity)
        mapOf(R.id.accountItemMenu to AccountActivity::class, R.id.discountItemMenu to DiscountActivity::class,
            R.id.walletItemMenu to TransactionsActivity::class, R.id.address_item to AddressActivity::class).forEach { (row, screen) ->
            activity.findViewById<View>(row).performClick()
            // component!! fails the test if the started intent names no explicit activity class.
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        activity.findViewById<View>(R.id.enterOrExit_btn).performClick()
        assertNull(TokenContainer.token)
        assertNull(TokenContainer.refreshToken)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("access_token") || prefs.contains("refresh_token"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
