package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.config.ProductAreaChangedEvent
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.events.RegionAvailable
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.utils.RemoteDate
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.arch.prefstore.KeyValueStore
import java.util.concurrent.ConcurrentHashMap

class SessionNotSetException : IllegalStateException("Geolocation session not set")

/** Hands out the SDK's key-value store. */
interface IKeyValueStoreManager {
    fun getKeyValueStore(): KeyValueStore
}

interface ILicenseNameStore {
    fun hasLicenseName(): Boolean
    fun getLicenseName(): String
    fun setLicenseName(name: String)
}

interface ILicenseStore {
    fun storeLicenseData(licenseDoc: GeoComplyLicenseDoc)
    fun getLicenseData(region: String, product: ProductArea): GeoComplyLicenseDoc?
    fun forgetLicenseData(region: String, product: ProductArea)
    fun forgetAllLicenseData()
}

/** A passed location check: its JWT for one session, region and product, until it expires. */
data class LocationData(val sessionId: String, val region: String, val product: String, val jwt: String, val expires: RemoteDate?)

interface ILocationStore : IAttributeProvider {
    fun storeLocationData(locationData: LocationData)
    fun getLocationData(region: String, product: String): LocationData?
    fun forgetAllLocationData()
    var lastExternalIPAddress: String?
}

interface IProductStore {
    fun getProduct(): ProductArea
    fun setProduct(product: ProductArea)
}

interface IRegionStore {
    val region: String?
    fun setRegion(region: String)
}

internal class LicenseNameStore : ILicenseNameStore {
    @Volatile
    private var name: String? = null

    override fun hasLicenseName() = name != null

    override fun getLicenseName() = name ?: ""

    override fun setLicenseName(name: String) {
        this.name = name
    }
}

internal class LicenseStore : ILicenseStore {
    private val licenses = ConcurrentHashMap<String, GeoComplyLicenseDoc>()

    private fun key(region: String, productCode: String) = "${region.uppercase()}/$productCode"

    override fun storeLicenseData(licenseDoc: GeoComplyLicenseDoc) {
        licenses[key(licenseDoc.region, licenseDoc.product)] = licenseDoc
    }

    override fun getLicenseData(region: String, product: ProductArea) = licenses[key(region, product.code)]

    override fun forgetLicenseData(region: String, product: ProductArea) {
        licenses.remove(key(region, product.code))
    }

    override fun forgetAllLicenseData() = licenses.clear()
}

/**
 * Passed locations are kept in memory; the last external IP address is kept in the key-value
 * store so that an IP change is seen across restarts.
 */
internal class LocationStore(private val keyValueStoreManager: IKeyValueStoreManager) : ILocationStore {
    private val locations = ConcurrentHashMap<String, LocationData>()

    override fun storeLocationData(locationData: LocationData) {
        locations["${locationData.region.uppercase()}/${locationData.product}"] = locationData
    }

    override fun getLocationData(region: String, product: String) = locations["${region.uppercase()}/$product"]

    override fun forgetAllLocationData() = locations.clear()

    override var lastExternalIPAddress: String?
        get() = keyValueStoreManager.getKeyValueStore().getString(IP_KEY, "").ifEmpty { null }
        set(value) = keyValueStoreManager.getKeyValueStore().edit().put(IP_KEY, value ?: "").commit()

    override fun getAttributes(): Map<String, Any?> = mapOf("hasLocation" to locations.isNotEmpty())

    private companion object {
        const val IP_KEY = "externalIPAddress"
    }
}

/** Posts [ProductAreaChangedEvent] on every set. */
internal class ProductStore(private val bus: EventBus) : IProductStore {
    @Volatile
    private var product = ProductArea.Unknown

    override fun getProduct() = product

    override fun setProduct(product: ProductArea) {
        val previous = this.product
        this.product = product
        bus.post(ProductAreaChangedEvent(previous, product))
    }
}

/** Posts [RegionAvailable] on every set. */
internal class RegionStore(private val bus: EventBus) : IRegionStore {
    @Volatile
    override var region: String? = null
        private set

    override fun setRegion(region: String) {
        this.region = region
        bus.post(RegionAvailable(region))
    }
}
