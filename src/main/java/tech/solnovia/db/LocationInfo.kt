package tech.solnovia.db

import android.location.Location
import android.os.Build
import kotlin.math.roundToInt
import tech.solnovia.dto.GpsItem

/** A location fix as the SDK keeps it, taken from an Android [Location]. */
class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val provider: String?,
    val bearing: Float?,
    val altitude: Double?,
    val altitudeAccuracy: Float?,
    val speed: Float?,
    val speedAccuracy: Float?,
    val time: Long,
) : Record(timestamp = time) {

    companion object {
        fun toLocationInfo(location: Location): LocationInfo = LocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy.takeIf { location.hasAccuracy() },
            provider = location.provider,
            bearing = location.bearing.takeIf { location.hasBearing() },
            altitude = location.altitude.takeIf { location.hasAltitude() },
            altitudeAccuracy = if (Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else null,
            speed = location.speed.takeIf { location.hasSpeed() },
            speedAccuracy = if (Build.VERSION.SDK_INT >= 26 && location.hasSpeedAccuracy()) location.speedAccuracyMetersPerSecond else null,
            time = location.time,
        )

        /** The item sent to the server; [source] names where the fix came from. */
        fun toLocationItem(info: LocationInfo, source: String): GpsItem = GpsItem(
            adId = "",
            latitudeE6 = (info.latitude * 1e6).roundToInt(),
            longitudeE6 = (info.longitude * 1e6).roundToInt(),
            accuracy = info.accuracy,
            provider = info.provider ?: source,
            bearing = info.bearing,
            altitude = info.altitude,
            altitudeAccuracy = info.altitudeAccuracy,
            speed = info.speed,
            speedAccuracy = info.speedAccuracy,
            timestamp = info.timestamp,
        )
    }
}
