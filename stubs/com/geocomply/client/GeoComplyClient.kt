// Stand-in for the GeoComply client SDK (com.geocomply.client, not served by any registry). The real
// SDK gathers GPS/Wi-Fi/cell data and hands back an encrypted geopacket; this one takes the device's
// last known location from the LocationManager and hands back a Base64 JSON packet with it, the
// licence and the request's user and reason. No location, or no licence, is reported as a failure.
package com.geocomply.client

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import org.json.JSONObject
import kotlin.concurrent.thread

/** Why a geolocation could not be made. */
enum class Error(val code: Int, val message: String) {
    INVALID_LICENSE_FORMAT(601, "The licence is missing or malformed"),
    LOCATION_UNAVAILABLE(602, "No location is available on the device"),
}

interface GeoComplyClientListener {
    fun onGeolocationAvailable(encryptedGeolocation: String?)
    fun onGeolocationFailed(error: Error?, errorMessage: String?)
}

interface GeoComplyClientStopUpdatingListener {
    fun onStopUpdating(error: Error?, errorMessage: String?)
}

/** Hears of device settings the SDK needs; the stand-in has none to report. */
interface GeoComplyClientDeviceConfigListener

class GeoComplyClient private constructor(private val context: Context) {
    private var license: String? = null
    var userId: String? = null
    var geolocationReason: String? = null
    var customFields: Map<String, String> = emptyMap()
    var eventListener: GeoComplyClientListener? = null
    var stopUpdatingListener: GeoComplyClientStopUpdatingListener? = null
    var deviceConfigListener: GeoComplyClientDeviceConfigListener? = null

    /** Throws IllegalArgumentException for a blank licence. */
    fun setLicense(license: String) {
        require(license.isNotBlank()) { Error.INVALID_LICENSE_FORMAT.message }
        this.license = license
    }

    /** Answers on a worker thread through the event listener. */
    fun requestGeolocation() {
        val listener = eventListener
        val license = license
        thread(name = "geocomply-request") {
            val location = lastKnownLocation()
            when {
                license == null -> listener?.onGeolocationFailed(Error.INVALID_LICENSE_FORMAT, Error.INVALID_LICENSE_FORMAT.message)
                location == null -> listener?.onGeolocationFailed(Error.LOCATION_UNAVAILABLE, Error.LOCATION_UNAVAILABLE.message)
                else -> listener?.onGeolocationAvailable(packetOf(license, location))
            }
        }
    }

    fun stopUpdating() {
        stopUpdatingListener?.onStopUpdating(null, "Stopped")
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
    }

    private fun packetOf(license: String, location: Location): String {
        val json = JSONObject()
            .put("license", license)
            .put("userId", userId)
            .put("reason", geolocationReason)
            .put("customFields", JSONObject(customFields))
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .put("accuracy", location.accuracy.toDouble())
            .put("time", location.time)
        return Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        @Volatile
        private var instance: GeoComplyClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GeoComplyClient =
            instance?.takeIf { it.context === context.applicationContext }
                ?: GeoComplyClient(context.applicationContext).also { instance = it }
    }
}
