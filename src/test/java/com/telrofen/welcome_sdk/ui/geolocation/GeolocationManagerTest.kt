package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeolocationManagerTest {

    @Test
    fun publishesTheDeviceFixOrUnavailableWithoutALocationService() {
        val application = RuntimeEnvironment.getApplication()
        IncodeWelcome.Builder(application, "http://127.0.0.1:1/api").build()
        val results = IncodeWelcome.getInstance().onDeviceGeolocationResultBus.test()
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        GeolocationManager(application, HuaweiLocationFetcherImpl(application)).getUserLocation()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 19.4326
            longitude = -99.1332
            time = 1_700_000_000_000
        })
        shadowOf(Looper.getMainLooper()).idle()
        GeolocationManager(application, null).getUserLocation()

        val found = results.values()[0]
        assertEquals(FetchingState.LOCATION_FOUND, found.fetchingState)
        assertEquals(19.4326, found.latitude, 0.0)
        assertEquals(-99.1332, found.longitude, 0.0)
        assertEquals("1700000000000", found.timestamp)
        assertEquals(FetchingState.LOCATION_UNAVAILABLE, results.values()[1].fetchingState)
    }
}
