// Stand-in for osmbonuspack's OSRMRoadManager (com.github.MKergall:osmbonuspack), which no registry here serves.
package org.osmdroid.bonuspack.routing

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.osmdroid.util.GeoPoint

/**
 * Asks an OSRM service for a route. The service URL is the system property `osrm.baseUrl`
 * (default [DEFAULT_SERVICE_URL]), followed by the mean set with [setMean].
 */
class OSRMRoadManager(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val userAgent: String
) : RoadManager() {
    private var mean = "routed-car/route/v1/driving/"

    fun setMean(meanUrl: String) {
        mean = meanUrl
    }

    /** Blocking: fetches the route through [waypoints], or a straight line on failure. */
    override fun getRoad(waypoints: ArrayList<GeoPoint>): Road {
        val coordinates = waypoints.joinToString(";") { "${it.longitude},${it.latitude}" }
        val request = Request.Builder()
            .url(System.getProperty("osrm.baseUrl", DEFAULT_SERVICE_URL) + mean + coordinates +
                    "?overview=full&geometries=geojson")
            .header("User-Agent", userAgent)
            .build()
        return try {
            val body = client.newCall(request).execute().use { it.body!!.string() }
            val answer = Gson().fromJson(body, OsrmAnswer::class.java)!!
            val route = answer.routes?.firstOrNull()
            if (answer.code != "Ok" || route == null) {
                return Road(waypoints).apply { mStatus = Road.STATUS_INVALID }
            }
            Road().apply {
                mStatus = Road.STATUS_OK
                mLength = route.distance / 1000.0
                mDuration = route.duration
                route.geometry!!.coordinates!!.mapTo(mRouteHigh) { GeoPoint(it[1], it[0]) }
            }
        } catch (e: Exception) {
            Road(waypoints)
        }
    }

    private class OsrmAnswer(val code: String?, val routes: List<OsrmRoute>?)
    private class OsrmRoute(val distance: Double, val duration: Double, val geometry: OsrmGeometry?)
    private class OsrmGeometry(val coordinates: List<List<Double>>?)

    companion object {
        const val DEFAULT_SERVICE_URL = "https://routing.openstreetmap.de/"
        private val client = OkHttpClient()
    }
}
