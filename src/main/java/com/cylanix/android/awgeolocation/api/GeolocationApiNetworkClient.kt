/*
 * Sends two requests to the geolocation service: one for the device's connection info and one for
 * vendor parameters. Both use Retrofit client interfaces created from the shared RetrofitWrapper.
 * Each request is enqueued asynchronously with a callback that holds the event bus, so the
 * callback handles responses and failures and nothing is returned here. After enqueuing, each
 * method posts a LogEvent that describes the request.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.config.SupportedVendor
import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import com.cylanix.android.awgeolocation.docs.VendorParametersDoc
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.geocomply.LocationReason
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.retrofit.IConnectionInfoApiClient
import com.cylanix.android.awgeolocation.retrofit.IGeoLocationApiClient
import com.cylanix.android.awgeolocation.retrofit.PlainAPICallback
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awsdkutils.eventbus.EventBus

class GeolocationApiNetworkClient(private val bus: EventBus, private val retrofit: RetrofitWrapper) :
    IGeolocationApiNetworkClient {

    init {
        bus.register(this)
    }

    override fun getConnectionInfo() {
        val retrofitClient = retrofit.create(IConnectionInfoApiClient::class.java)
        // Runs after the client is created and before the request is enqueued, so its effect on
        // the wrapper applies to this call.
        retrofit.forceFreshConnection()
        // This is a plain callback with no tag, no GeoComply data and no retry handling. The flow
        // is labelled with the IP_CHANGED reason, and the body is parsed as ConnectionInfoDoc.
        retrofitClient.getConnectionInfo().enqueue(
            PlainAPICallback(
                bus,
                null,
                null,
                GeoUtilsAuthStatusChecker.create(bus),
                FlowIdentifier(LocationReason.IP_CHANGED.reason),
                ConnectionInfoDoc::class.java
            )
        )

        // Posted right after enqueue returns, so this log entry can come before the response
        // arrives.
        bus.post(LogEvent("GetConnectionInfo", mapOf("message" to "Request to get external IP address")))
    }

    override fun getVendorParameters(
        supportedVendors: Set<SupportedVendor>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    ) {
        val retrofitClient = retrofit.create(IGeoLocationApiClient::class.java)
        // Vendor names are sent as strings. The same set, region and product code also go into the
        // callback's tag as a VendorParametersFetchData, so the failure handler can see which
        // request failed. The callback uses the default retry policy and a new counter.
        retrofitClient.getVendorParameters(
            supportedVendors.map { it.name }.toSet(),
            region,
            product.code
        ).enqueue(
            RetryAPICallback.create<VendorParametersDoc>(
                bus = bus,
                tag = VendorParametersFetchData(supportedVendors.map { it.name }.toSet(), region, product.code),
                flowIdentifier = flowIdentifier
            )
        )

        bus.post(
            LogEvent("GetVendorParameters",
                mapOf(
                    "supportedVendors" to supportedVendors.joinToString(","),
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }
}
