/*
 * Tests the map screen for an order that the signed-in driver has accepted. It covers what the
 * screen shows, the route from the driver to the pickup and on to the drop-off, the location
 * permission request, locations sent over the socket, the three long presses, and closing on a
 * cancel from the server. Orders are created on the backend with fixed pickup and drop-off points
 * and accepted through the repository. The map therefore receives the DeliveryDetail the app
 * itself reads back. Locations are fed in through Robolectric's location manager shadow.
 */
package com.valvorix.gatirdriver

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatirdriver.databinding.ActivityMapBinding
import com.valvorix.gatirdriver.feature.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MapActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both points are written into each order and later compared exactly with marker positions and
     * route ends.
     */
    private val pickup = GeoPoint(38.0746, 46.2946)
    private val dropOff = GeoPoint(38.0652, 46.3162)

    /** An order created on the server and accepted by the driver signed in with [phone]. */
    private fun acceptedOrder(phone: String): DeliveryDetail {
        signIn(phone)
        val direction = JsonObject().apply {
            addProperty("StartLatiude", pickup.latitude); addProperty("StartLongtiude", pickup.longitude)
            addProperty("EndLatiude", dropOff.latitude); addProperty("EndLongtiude", dropOff.longitude)
            addProperty("Description", "Fragile")
        }
        val id = stubs.backend.createOrder(JsonObject().apply {
            add("OrderDirections", JsonArray().apply { add(direction) })
            addProperty("Description", "Ring twice")
        })["Id"].asInt
        val orders = koin<OrderRepository>()
        orders.acceptOrders(id).blockingAwait()
        // first throws if the accepted order is not among the driver's orders.
        return orders.getOrders().blockingGet().first { it.Id == id }
    }

    private fun openMap(order: DeliveryDetail, locationGranted: Boolean = true): MapActivity {
        // Granted before the activity is built, so its creation finds the permission already held.
        if (locationGranted) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val intent = Intent(app, MapActivity::class.java).putExtra("data", order)
        return Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
    }

    /**
     * Binds a new ActivityMapBinding to the inflated root view to reach the screen's views by
     * name.
     */
    private fun binding(activity: MapActivity) =
        ActivityMapBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun simulateLocation(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        }
        // The shadow hands the fix to the listeners registered for it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }


    private fun orderPreferences() = app.getSharedPreferences("ORDER_PREFERENCE", Context.MODE_PRIVATE)

    private fun assertBackToMain(activity: MapActivity) {
        assertTrue(activity.isFinishing)
        // Leaving the map must clear every key of the stored order; tests seed a value first so
        // this check means something.
        assertTrue(orderPreferences().all.isEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsTheOrderAndRoutesFromTheDriverToThePickup() {
        val order = acceptedOrder("09120000061")
        val activity = openMap(order)
        val b = binding(activity)
        // Before any location, only the pickup marker is on the map.
        assertEquals(listOf(pickup), activity.mMap.overlays.filterIsInstance<Marker>().map { it.position })
        waitFor("addresses") { b.serviceInfo.text.isNotEmpty() && b.serviceMagsad.text.isNotEmpty() }
        assertEquals(address(pickup.latitude, pickup.longitude), b.serviceInfo.text.toString())
        assertEquals(address(dropOff.latitude, dropOff.longitude), b.serviceMagsad.text.toString())
        assertTrue(b.servicePrice.text.contains(order.Amount.formatPrice()))
        assertTrue(b.serviceDiscription.text.contains("Fragile") && b.serviceDiscription.text.contains("Ring twice"))

        simulateLocation(38.08, 46.29)
        waitFor("route") { activity.mMap.overlays.any { it is Polyline } }
        // single fails if more than one route was drawn for the first location.
        val route = activity.mMap.overlays.filterIsInstance<Polyline>().single().actualPoints
        assertEquals(GeoPoint(38.08, 46.29), route.first())
        assertEquals(pickup, route.last())
        // Exactly one my-location overlay is on the map.
        assertEquals(1, activity.mMap.overlays.count { it is MyLocationNewOverlay })

        b.directionBtn.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, share.action)
        // The geo URI carries the pickup coordinates in both the path and the query.
        assertEquals("geo:38.0746,46.2946?q=38.0746,46.2946", share.dataString)

        // With the driver's position known, the drop-off step adds only the pickup to drop-off route.
        repeat(2) { b.confirmBtn.performLongClick() }
        waitFor("route to the drop-off") { activity.mMap.overlays.count { it is Polyline } >= 2 }
        // Sleeping and then idling once lets any late route request land, so an extra route would
        // be counted.
        Thread.sleep(300)
        waitFor { true }
        val routes = activity.mMap.overlays.filterIsInstance<Polyline>().map { it.actualPoints.let { p -> p.first() to p.last() } }
        // Exactly these two routes, in this order: the first route stays and no second
        // driver-to-pickup route appears.
        assertEquals(listOf(GeoPoint(38.08, 46.29) to pickup, pickup to dropOff), routes)
        assertEquals(1, activity.mMap.overlays.count { it is MyLocationNewOverlay })
    }

    @Test
    fun locationIsAskedOnceMoreAfterADenialAndNotAfterAGrant() {
        val order = acceptedOrder("09120000065")
        // Answers the last request with the given result and returns that request, so the caller
        // can tell whether a new one followed.
        fun MapActivity.answer(result: Int) = shadowOf(this).lastRequestedPermission.also {
            onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(result))
        }
        val granting = openMap(order, locationGranted = false)
        // Without the permission, only fine location is requested.
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(granting).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // After a grant the last request is still the one just answered, so nothing new was asked.
        assertSame(granting.answer(PERMISSION_GRANTED), shadowOf(granting).lastRequestedPermission)

        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        val denying = openMap(order, locationGranted = false)
        val first = denying.answer(PERMISSION_DENIED)
        val second = denying.answer(PERMISSION_DENIED)
        // Each denial leads to a new request, so the two answered requests differ and the second
        // is the latest.
        assertNotSame(first, second)
        assertSame(second, shadowOf(denying).lastRequestedPermission)
    }

    @Test
    fun sendsEachLocationAsDriverLocation() {
        val order = acceptedOrder("09120000062")
        // The socket is connected before the map opens and sends locations.
        startSocket()
        openMap(order)
        simulateLocation(38.071, 46.301)
        // The backend keeps the last location per driver phone, and the pair must match exactly.
        waitFor("location received") { stubs.socket.lastLocation("09120000062") == 38.071 to 46.301 }
    }

    @Test
    fun threeLongPressesPickUpDeliverAndCompleteTheOrder() {
        val order = acceptedOrder("09120000063")
        startSocket()
        // A value stored beforehand, so the empty check at the end shows that completion cleared
        // it.
        orderPreferences().edit().putString("order", "{}").commit()
        val activity = openMap(order)
        val b = binding(activity)
        val label = b.confirmBtn.text.toString()

        b.confirmBtn.performLongClick()
        // The first press changes the button label and leaves just one marker.
        assertNotEquals(label, b.confirmBtn.text.toString())
        assertEquals(1, activity.mMap.overlays.filterIsInstance<Marker>().size)

        b.confirmBtn.performLongClick()
        // The second press swaps the pickup address for the drop-off address and adds the drop-off
        // marker.
        assertEquals(View.VISIBLE, b.serviceMagsad.visibility)
        assertEquals(View.GONE, b.serviceInfo.visibility)
        assertEquals(listOf(pickup, dropOff), activity.mMap.overlays.filterIsInstance<Marker>().map { it.position })
        waitFor("route to the drop-off") { activity.mMap.overlays.any { it is Polyline } }
        val route = activity.mMap.overlays.filterIsInstance<Polyline>().single().actualPoints
        // With no driver location known, the only route runs from the pickup to the drop-off.
        assertEquals(listOf(pickup, dropOff), listOf(route.first(), route.last()))

        b.confirmBtn.performLongClick()
        // The third press must bring the backend order to OrderType 2 and return to the main
        // screen.
        waitFor("order completed") { stubs.backend.order(order.Id)!!["OrderType"].asInt == 2 }
        assertBackToMain(activity)
    }

    @Test
    fun serverSideCancelClosesTheMap() {
        val order = acceptedOrder("09120000064")
        startSocket()
        orderPreferences().edit().putString("order", "{}").commit()
        val activity = openMap(order)
        // The cancel comes from the backend over the socket; the map has to finish and return to
        // main on its own.
        assertTrue(stubs.socket.cancelOrder(order.Id))
        waitFor("map closed") { activity.isFinishing }
        assertBackToMain(activity)
    }
}
