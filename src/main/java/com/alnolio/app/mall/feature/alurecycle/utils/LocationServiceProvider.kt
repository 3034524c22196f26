/*
 * Gets one location fix and a city name for the caller. getCurrentLocation checks permission, then
 * takes the newest last-known fix across enabled providers; only when there is none does it ask
 * one non-passive provider for a single update, waiting at most LOCATION_TIMEOUT_MS. The city
 * lookup runs on the IO dispatcher, and failures come back as an unsuccessful LocationResult
 * rather than being thrown. LocationServiceProvider builds the service on the application context.
 */
package com.alnolio.app.mall.feature.alurecycle.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

/**
 * 定位服务: one fix from the system LocationManager (last known, else a single update within
 * LOCATION_TIMEOUT_MS), with the city resolved through Geocoder.
 */
class LocationService(private val context: Context) {

    suspend fun getCurrentLocation(): LocationResult {
        if (!hasPermission()) {
            return LocationResult(isSuccess = false, error = "没有定位权限")
        }
        return try {
            // The elvis return skips the city lookup, and a null from singleUpdate (no manager or
            // no usable provider) is also reported as a timeout.
            val location = lastKnown() ?: withTimeoutOrNull(LOCATION_TIMEOUT_MS) { singleUpdate() }
                ?: return LocationResult(false, error = "定位超时", throwable = LocationTimeoutException())
            val city = withContext(Dispatchers.IO) { cityOf(location) }
            LocationResult(true, LocationInfo(location.latitude, location.longitude, city))
        } catch (e: Exception) {
            LocationResult(false, error = e.message, throwable = e)
        }
    }

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private val manager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location? {
        val lm = manager ?: return null
        // Of the cached fixes from enabled providers, the one with the latest time wins; with no
        // cached fix the result is null.
        return lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    @SuppressLint("MissingPermission")
    private suspend fun singleUpdate(): Location? {
        val lm = manager ?: return null
        // The passive provider only relays fixes that others request, so it is skipped here.
        val provider = lm.getProviders(true).firstOrNull { it != LocationManager.PASSIVE_PROVIDER } ?: return null
        return suspendCancellableCoroutine { cont ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Removing updates on the first fix makes the listener fire once, and isActive
                    // keeps a late fix from resuming a cancelled wait.
                    lm.removeUpdates(this)
                    if (cont.isActive) cont.resume(location)
                }
            }
            // A zero interval and distance ask for the first fix as soon as it arrives, and
            // callbacks run on the main looper.
            lm.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            // When the timeout cancels the wait, the listener is unregistered here.
            cont.invokeOnCancellation { lm.removeUpdates(listener) }
        }
    }

    @Suppress("DEPRECATION")
    private fun cityOf(location: Location): String = try {
        // A Geocoder error or a missing address yields an empty city rather than a failed result.
        Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.locality.orEmpty()
    } catch (e: Exception) {
        ""
    }

    companion object {
        const val LOCATION_TIMEOUT_MS = 10_000L
    }
}

object LocationServiceProvider {
    /**
     * Only the application context is kept, so the service can outlive the screen that created it.
     */
    fun create(context: Context): LocationService = LocationService(context.applicationContext)
}
