package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseBody
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.docs.GeoComplyLocationDoc
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.retrofit.IGeoComplyApiClient
import com.cylanix.android.awgeolocation.retrofit.PlainAPICallback
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awsdkutils.eventbus.EventBus

/** Which licence was asked for, and whether it was a renewal. */
data class GeoComplyLicenseFetchData(val region: String, val product: ProductArea, val renew: Boolean)

/**
 * Calls the GeoComply endpoints of the geolocation backend; each answer reaches the bus as
 * OnSuccessfulResponse / OnFailedResponse tagged with its request.
 */
class GeoComplyApiNetworkClient(private val bus: EventBus, private val retrofit: RetrofitWrapper) :
    IGeoComplyApiNetworkClient {

    override fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier) {
        retrofit.create(IGeoComplyApiClient::class.java).getLicense(region, product.code).enqueue(
            RetryAPICallback.create<GeoComplyLicenseDoc>(
                bus = bus,
                tag = GeoComplyLicenseFetchData(region, product, false),
                flowIdentifier = flowIdentifier
            )
        )
        bus.post(LogEvent("GetLicense", mapOf("region" to region, "product" to product.code)))
    }

    override fun getNewLicense(region: String, product: ProductArea, license: String, flowIdentifier: FlowIdentifier) {
        retrofit.create(IGeoComplyApiClient::class.java)
            .getNewLicense(region, product.code, GeoComplyLicenseBody(license)).enqueue(
                RetryAPICallback.create<GeoComplyLicenseDoc>(
                    bus = bus,
                    tag = GeoComplyLicenseFetchData(region, product, true),
                    flowIdentifier = flowIdentifier
                )
            )
        bus.post(LogEvent("RenewLicense", mapOf("region" to region, "product" to product.code)))
    }

    override fun postLocationData(values: RequestGeoComplyGeolocation, geoComplyPayload: String, flowIdentifier: FlowIdentifier) {
        val body = IGeoComplyApiClient.GeolocationDataBody(geoComplyPayload, values.region, values.productArea.code)
        retrofit.create(IGeoComplyApiClient::class.java).sendLocationData(body).enqueue(
            RetryAPICallback.create<GeoComplyLocationDoc>(
                bus = bus,
                tag = body,
                geoComplyRequestData = values,
                flowIdentifier = flowIdentifier
            )
        )
        bus.post(LogEvent("SubmitGeopacket", mapOf("region" to values.region, "product" to values.productArea.code)))
    }

    override fun postStoreJWT(region: String, product: ProductArea, jwt: String, flowIdentifier: FlowIdentifier) {
        val body = IGeoComplyApiClient.StoreJWTDataBody(region, product.code, jwt)
        retrofit.create(IGeoComplyApiClient::class.java).sendJWTToStore(body).enqueue(
            PlainAPICallback(bus, body, null, GeoUtilsAuthStatusChecker.create(bus), flowIdentifier, GeoComplyLocationDoc::class.java)
        )
        bus.post(LogEvent("StoreJWT", mapOf("body" to body.toTruncatedString())))
    }
}
