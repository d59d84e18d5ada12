// Stands in for Neshan reverse geocoding (GET v5/reverse?lat=&lng=), answering an address made from the coordinates.
package com.valvorix.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Locale
import kotlin.math.abs

class NeshanStub {
    /** Nearest of these cities names the place; district and street come from the rounded coordinates. */
    private val cities = listOf(
        Triple("Tabriz", 38.0800, 46.2919), Triple("Tehran", 35.6892, 51.3890),
        Triple("Isfahan", 32.6546, 51.6680), Triple("Shiraz", 29.5918, 52.5837)
    )

    /**
     * The Api-Key header is never checked here, unlike Neshan's service, which requires one.
     */
    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val lat = url.queryParameter("lat")?.toDoubleOrNull()
        val lng = url.queryParameter("lng")?.toDoubleOrNull()
        if (!url.encodedPath.endsWith("/v5/reverse") || lat == null || lng == null)
            return MockResponse().setResponseCode(400).setBody("""{"status":"INVALID_ARGUMENT"}""")
        // Unlike Neshan, which reports the real place, this stub always names the nearest of four
        // fixed cities.
        val city = cities.minBy { haversine(lat, lng, it.second, it.third) }.first
        val district = "District ${(abs(lat * 100).toInt() + abs(lng * 100).toInt()) % 12 + 1}"
        val street = String.format(Locale.US, "Street %.3f", lat)
        val alley = String.format(Locale.US, "Alley %.3f", lng)
        val address = mapOf(
            "city" to city, "county" to city, "district" to district,
            "formatted_address" to "$city, $district, $street, $alley",
            "in_odd_even_zone" to "false", "in_traffic_zone" to "false",
            "municipality_zone" to district.substringAfter(' '), "neighbourhood" to "$district neighbourhood",
            "place" to "", "route_name" to street, "route_type" to "secondary", "state" to "$city Province",
            "status" to "OK", "village" to ""
        )
        return jsonResponse(200, address)
    }
}
