package com.valvorix.gatirdriver.services.socket.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * GPS positions of the device, once a second, on the main thread.
 */
class LocationService(private val context: Context) {
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Starts only when fine or coarse location is granted; otherwise nothing is requested.
     */
    fun startLocationUpdates(onLocation: (Location) -> Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.w("Location permission not granted, no location updates")
            return
        }
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 1000L, 0f,
            LocationListener { onLocation(it) }, Looper.getMainLooper()
        )
    }
}
