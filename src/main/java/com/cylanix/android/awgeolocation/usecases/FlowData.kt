package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.events.StartGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/** What GeoComply answered: GeopacketAvailable, GeoComplyFailure or FailedToGenerateGeoPacket. */
data class GeoComplyResponse(val result: IFlowAwareEvent)

/** The GeoComply request being run now (sticky while it runs). */
data class ExecuteGeoComplyRequest(val request: RequestGeoComplyGeolocation)

data class FlowDataFoundGeolocation(val sessionId: String, val region: String, val product: String)

data class FlowDataLicenseCriteriaMatcher(
    val licenseAvailable: LicenseAvailable,
    val region: String,
    val sessionAvailable: SessionAvailable,
    val productArea: ProductArea,
    val attemptGeo: StartGeoComplyGeolocation,
)
