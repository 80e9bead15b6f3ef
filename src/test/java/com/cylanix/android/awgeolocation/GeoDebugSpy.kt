package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.config.ProductAreaChangedEvent
import com.cylanix.android.awgeolocation.events.*
import com.cylanix.android.awgeolocation.usecases.GeolocationStatusChange
import com.cylanix.android.awsdkutils.eventbus.Subscribe

class GeoDebugSpy {
    private fun p(e: Any) = System.err.println("GEOSPY ${System.currentTimeMillis() % 100000} ${Thread.currentThread().name} $e")
    @Subscribe fun a(e: NoSuccessfulJWTFound) = p(e)
    @Subscribe fun b(e: StartGeoComplyGeolocation) = p(e)
    @Subscribe fun c(e: FindLicenseEvent) = p(e)
    @Subscribe fun d(e: SessionAvailable) = p(e)
    @Subscribe fun f(e: RegionAvailable) = p(e)
    @Subscribe fun g(e: FindLastSuccessfulJWT) = p(e)
    @Subscribe fun h(e: GeolocationStatusChange) = p(e)
    @Subscribe fun i(e: StartGeolocation) = p(e)
    @Subscribe fun j(e: ProductAreaChangedEvent) = p(e)
    @Subscribe fun k(e: LicenseAvailable) = p(e)
}
