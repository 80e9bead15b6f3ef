package com.cylanix.sportsbook.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Device stand-in: Play services' advertising-ID service, which has no Google Play services under
 * Robolectric. It answers with the device's ad id, ad tracking not limited.
 */
@Implements(AdvertisingIdClient::class)
object ShadowAdvertisingIdClient {
    const val ID = "38400000-8cf0-11bd-b23e-10b96e40000d"

    @JvmStatic
    @Implementation
    fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info(ID, false)
}
