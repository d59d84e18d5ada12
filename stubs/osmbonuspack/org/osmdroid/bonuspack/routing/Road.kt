// Stand-in for osmbonuspack's Road (com.github.MKergall:osmbonuspack), which no registry here serves.
package org.osmdroid.bonuspack.routing

import org.osmdroid.util.GeoPoint

/** A route: its status, length in km, duration in s and its full shape. */
class Road() {
    var mStatus = STATUS_INVALID
    var mLength = 0.0
    var mDuration = 0.0
    var mRouteHigh = ArrayList<GeoPoint>()

    /** The fallback road: a straight line through [waypoints], marked as a technical issue. */
    constructor(waypoints: ArrayList<GeoPoint>) : this() {
        mStatus = STATUS_TECHNICAL_ISSUE
        mRouteHigh = ArrayList(waypoints)
    }

    companion object {
        const val STATUS_OK = 0
        const val STATUS_TECHNICAL_ISSUE = 1
        const val STATUS_INVALID = 2
    }
}
