// Stands in for the OSRM routing service behind OSRMRoadManager: a route of straight segments through the waypoints.
package com.valvorix.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Great-circle distance in metres. */
internal fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371000.0 * asin(sqrt(a))
}

/**
 * GET /osrm/<mean>/<lon,lat;lon,lat...>: the geometry adds a midpoint to each segment, the
 * duration follows the profile's speed (foot, bike or car).
 */
class OsrmStub {
    fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val points = URLDecoder.decode(path.substringAfterLast('/'), "UTF-8").split(';').mapNotNull { pair ->
            pair.split(',').mapNotNull { it.toDoubleOrNull() }.takeIf { it.size == 2 }
        }
        if (points.size < 2) return jsonResponse(400, mapOf("code" to "InvalidQuery", "message" to "Need at least two lon,lat waypoints"))
        val line = mutableListOf(points[0])
        var distance = 0.0
        points.zipWithNext { a, b ->
            distance += haversine(a[1], a[0], b[1], b[0])
            line.add(listOf((a[0] + b[0]) / 2, (a[1] + b[1]) / 2))
            line.add(b)
        }
        val speed = when {
            "foot" in path -> 1.4
            "bike" in path -> 4.2
            else -> 11.0
        }
        val route = mapOf(
            "distance" to distance, "duration" to distance / speed,
            "geometry" to mapOf("type" to "LineString", "coordinates" to line)
        )
        val waypoints = points.map { mapOf("location" to it, "name" to "") }
        return jsonResponse(200, mapOf("code" to "Ok", "routes" to listOf(route), "waypoints" to waypoints))
    }
}
