package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

/**
 * Protocol callback system that the Geolocation library can use to return success and failure
 * data.
 */
internal interface IAWWrappedGeolocationCallback: IAWGeolocationCallback {

  /**
   * Same as locationFailure, plus the FlowIdentifier of the flow that failed.
   */
  fun locationFailureWithFlowIdentifier(
    region: String?,
    product: String?,
    error: GeolocationError,
    flowIdentifier: FlowIdentifier
  )
}
