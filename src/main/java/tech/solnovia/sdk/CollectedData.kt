package tech.solnovia.sdk

import kotlin.time.Duration
import tech.solnovia.dto.AppItem
import tech.solnovia.dto.CellItem
import tech.solnovia.dto.DeviceItem
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.WiFiItem

/**
 * The data the environment has collected, one repository per kind. An update with place = true
 * replaces a kind's items, otherwise it adds a batch; kinds passed as null stay as they are.
 */
class CollectedData(private val currentTimeMillis: () -> Long) {
    internal val gpsItemsRepo = InMemoryRepo<GpsItem>()
    internal val wiFiItemsRepo = InMemoryRepo<WiFiItem>()
    internal val cellItemsRepo = InMemoryRepo<CellItem>()
    internal val appItemsRepo = InMemoryRepo<AppItem>()
    internal val deviceItemsRepo = InMemoryRepo<DeviceItem>()

    fun update(
        gpsItems: Set<GpsItem>? = null,
        wiFiItems: Set<WiFiItem>? = null,
        cellItems: Set<CellItem>? = null,
        appItems: Set<AppItem>? = null,
        deviceItems: Set<DeviceItem>? = null,
        place: Boolean = false,
        errorDescription: String? = null,
    ) {
        val now = currentTimeMillis()
        val error = errorDescription?.takeIf { it.isNotEmpty() }
        fun <T : tech.solnovia.dto.Item> InMemoryRepo<T>.put(items: Set<T>?) {
            if (items == null) return
            if (place) replace(items, now, error) else append(items, now, error)
        }
        gpsItemsRepo.put(gpsItems)
        wiFiItemsRepo.put(wiFiItems)
        cellItemsRepo.put(cellItems)
        appItemsRepo.put(appItems)
        deviceItemsRepo.put(deviceItems)
    }

    /** True when GPS and Wi-Fi data both are younger than [duration]. */
    fun isCollectedDuring(duration: Duration): Boolean {
        val now = currentTimeMillis()
        return !gpsItemsRepo.isOutdated(now, duration) && !wiFiItemsRepo.isOutdated(now, duration)
    }
}
