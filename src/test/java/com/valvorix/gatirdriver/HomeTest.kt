/*
 * Exercises the home tab's list of orders waiting for a driver. It checks the rows against the
 * backend, accepting an order, accepting one already taken, and reusing a row while address
 * lookups are pending. It also checks orders pushed over the socket after sign-in and after the
 * map screen closes. The backend is shared by the whole class, so tests compare with what the
 * repository returns at that moment, not with fixed lists. Addresses are checked by asking the
 * same address client the rows use.
 */
package com.valvorix.gatirdriver

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.widget.doAfterTextChanged
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valvorix.gatir.adapter.OrdersAdapter
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import com.valvorix.gatirdriver.feature.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private fun openHome(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_ordersForAccept)
        // Tests reach into rv.getChildAt(0), so both adapter items and laid-out child views are
        // needed.
        waitFor("orders listed") { (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount > 0 }
        return activity to rv
    }

    private fun orders(rv: RecyclerView) = (rv.adapter as OrdersAdapter).orders


    @Test
    fun listsOrdersWaitingForADriverWithAddresses() {
        signIn("09120000051")
        val (_, rv) = openHome()
        val waiting = koin<OrderRepository>().getOrdersForAccept().blockingGet()
        // Ids and their order must match exactly, so the list shows the repository's result
        // unfiltered and unsorted.
        assertEquals(waiting.map { it.Id }, orders(rv).map { it.Id })
        val row = rv.getChildAt(0)
        val direction = waiting[0].OrderDirections[0]
        // Address text fills in after the row is bound, once its lookup answers.
        waitFor("addresses") { row.findViewById<TextView>(R.id.endDestination).text.isNotEmpty() }
        assertEquals(waiting[0].Amount.formatPrice(), row.findViewById<TextView>(R.id.orderSum_tv).text.toString())
        assertEquals(address(direction.StartLatiude!!, direction.StartLongtiude!!), row.findViewById<TextView>(R.id.startDestination).text.toString())
        assertEquals(address(direction.EndLatiude!!, direction.EndLongtiude!!), row.findViewById<TextView>(R.id.endDestination).text.toString())
    }

    @Test
    fun acceptingAnOrderStoresItAndOpensTheMap() {
        signIn("09120000052")
        val (activity, rv) = openHome()
        val order = orders(rv)[0]
        rv.getChildAt(0).findViewById<View>(R.id.btn_acceptOrder).performClick()
        waitFor("map opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MapActivity::class.java.name, started.component!!.className)
        // The map receives the accepted order as a parcelable under data.
        assertEquals(order.Id, started.getParcelableExtra<DeliveryDetail>("data")!!.Id)
        // The backend now holds OrderType 1 for the order, and the driver's own orders include it.
        assertEquals(1, stubs.backend.order(order.Id)!!["OrderType"].asInt)
        assertTrue(koin<OrderRepository>().getOrders().blockingGet().any { it.Id == order.Id })
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("ORDER_PREFERENCE", Context.MODE_PRIVATE).getString("order", null)
        // Requiring a comma after the id keeps an id from matching a longer one that merely starts
        // with it, such as 5 within 51.
        assertTrue(stored!!.contains("\"Id\":${order.Id},"))

        // The home tab, created again with the active order stored, opens the map with it.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(order.Id, shadowOf(again).nextStartedActivity.getParcelableExtra<DeliveryDetail>("data")!!.Id)
    }

    @Test
    fun acceptingATakenOrderShowsTheMessageAndEnablesTheButtonAgain() {
        signIn("09120000053")
        val (activity, rv) = openHome()
        val order = orders(rv)[0]
        // Accepting through the repository first means the click below hits an order that is no
        // longer waiting.
        koin<OrderRepository>().acceptOrders(order.Id).blockingAwait()
        // Snackbars are watched on the nav host's parent, where this screen adds them.
        val shown = snackbars(activity.findViewById<View>(R.id.nav_host_fragment).parent as ViewGroup)
        rv.getChildAt(0).findViewById<View>(R.id.btn_acceptOrder).performClick()
        waitFor("error shown") { shown.isNotEmpty() }
        // Exactly one message, the backend's text, and no map start; the button must be enabled
        // again for another try.
        assertEquals(listOf("Order ${order.Id} is no longer waiting for a driver"), shown)
        assertTrue(rv.getChildAt(0).findViewById<View>(R.id.btn_acceptOrder).isEnabled)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aRowBoundToAnotherOrderShowsOnlyThatOrderWithItsButtonEnabled() {
        signIn("09120000055")
        // Distinct start latitudes give the two orders different expected start addresses.
        val ids = listOf(createOrder(38.071), createOrder(38.089))
        val (_, rv) = openHome()
        val adapter = rv.adapter as OrdersAdapter
        // Adapter positions of the two new orders, since the list also holds orders from earlier
        // tests.
        val (first, second) = ids.map { id -> adapter.orders.indexOfFirst { it.Id == id } }
        val holder = rv.findViewHolderForAdapterPosition(0) as OrdersAdapter.ViewHolder
        // The click leaves the row in its accepting state, which rebinding to another order must
        // undo.
        holder.orderAcceptBtn.performClick()
        adapter.onBindViewHolder(holder, first)
        val shown = mutableListOf<String>()
        // Attached after the first bind, so it records only later text, including any late answer
        // for the first order.
        holder.startDestination.doAfterTextChanged { shown += it.toString() }
        adapter.onBindViewHolder(holder, second)
        assertTrue(holder.orderAcceptBtn.isEnabled)

        // The lookups of the order bound before never reach the row.
        val expected = address(38.089, 46.29)
        waitFor("address") { expected in shown }
        // Sleeping and then idling once gives a late lookup for the first order time to reach the
        // row before the list is checked.
        Thread.sleep(300)
        waitFor { true }
        // distinct folds repeated sets of the same text, so any other value means a stale lookup
        // reached the row.
        assertEquals(listOf(expected), shown.distinct())
    }

    /** Creates an order on the server, which pushes NEW_ORDER on every open socket. */
    private fun createOrder(startLatitude: Double = 38.07): Int {
        // Only the start latitude varies; the other three coordinates are the same for every order
        // made here.
        val direction = JsonObject().apply {
            addProperty("StartLatiude", startLatitude); addProperty("StartLongtiude", 46.29)
            addProperty("EndLatiude", 38.06); addProperty("EndLongtiude", 46.31)
        }
        // The backend answers with the created order as JSON, and its Id is returned.
        return stubs.backend.createOrder(JsonObject().apply {
            add("OrderDirections", JsonArray().apply { add(direction) })
        })["Id"].asInt
    }

    @Test
    fun afterSignInOrdersAndSocketReachTheHomeTabAlsoOnceAMapHasClosed() {
        // Sockets of earlier tests must be gone, so the counts below see only this app's socket.
        waitFor("old sockets closed") { stubs.socket.connections() == 0 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Delivers the service start requested so far, while nobody is signed in.
        runServiceStarts()
        // MainActivity forwarded to sign-in; that same intent builds the sign-in screen.
        val signIn = shadowOf(main.get()).nextStartedActivity
        main.pause().stop()
        Robolectric.buildActivity(AuthActivity::class.java, signIn).setup().get().signInOnScreen("09120000054")
        // Right after sign-in, no socket is connected.
        assertEquals(0, stubs.socket.connections())

        main.restart().resume()
        // The starts requested on resume now reach the service with a driver signed in.
        runServiceStarts()
        val rv = main.get().findViewById<RecyclerView>(R.id.rv_ordersForAccept)
        // Exactly one connection, so the restart did not leave a second socket open.
        waitFor("orders listed, socket open") { (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount > 0 && stubs.socket.connections() == 1 }
        val pushed = createOrder()
        // The order is created after the list loaded, and the backend pushes it on the open
        // socket.
        waitFor("new order listed") { orders(rv).any { it.Id == pushed } }

        // The first order, accepted and completed on the map with the socket of this driver.
        val order = orders(rv)[0]
        rv.getChildAt(0).findViewById<View>(R.id.btn_acceptOrder).performClick()
        waitFor("map opened") { shadowOf(main.get()).peekNextStartedActivity() != null }
        // Granted before the map is built, so it does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val map = Robolectric.buildActivity(MapActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // Puts the home screen in the state it would be in behind the map.
        main.pause().stop()
        // Three long presses take the order through its steps to completion, as MapActivityTest
        // checks step by step.
        repeat(3) { map.findViewById<View>(R.id.confirm_btn).performLongClick() }
        waitFor("order completed") { stubs.backend.order(order.Id)!!["OrderType"].asInt == 2 }

        // Back on the home tab, orders pushed over the socket are listed again.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        runServiceStarts()
        val list = home.findViewById<RecyclerView>(R.id.rv_ordersForAccept)
        waitFor("orders listed") { list.adapter != null }
        val next = createOrder()
        // A push after the map closed must still reach the new home list.
        waitFor("order after the map listed") { orders(list).any { it.Id == next } }
    }
}
