// Stand-in for osmbonuspack's RoadManager (com.github.MKergall:osmbonuspack), which no registry here serves.
package org.osmdroid.bonuspack.routing

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

/** Base of the road services; also turns a [Road] into a map overlay. */
abstract class RoadManager {
    abstract fun getRoad(waypoints: ArrayList<GeoPoint>): Road

    companion object {
        /** A [Polyline] along the road's shape, drawn in [color] with stroke [width]. */
        @JvmStatic
        fun buildRoadOverlay(road: Road, color: Int, width: Float): Polyline {
            val roadOverlay = Polyline()
            roadOverlay.outlinePaint.color = color
            roadOverlay.outlinePaint.strokeWidth = width
            roadOverlay.setPoints(road.mRouteHigh)
            return roadOverlay
        }
    }
}
