package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.logging.LoggerConfig

/**
 * Outcomes of a location check: locationFailure for critical errors, geolocationRejected when
 * outside the service area, geolocationPassed with a JWT on success.
 */
interface IAWGeolocationCallback {


  /**
   * [GeolocationError] should only be called when there is a critical failure, such as a disabled
   * GPS provider or required permissions not accepted. All other flows are described in
   * [geolocationRejected]
   */
  fun locationFailure(region: String?, product: String?, error: GeolocationError)

  /**
   * [geolocationRejected] should be called when the flow is completed and the region is outside of
   * service area. This will call with a [GeolocationRejection] to describe more about the failure.
   */
  fun geolocationRejected(region: String, product: String, rejection: GeolocationRejection)

  /**
   * This overload has an empty default body, so implementers need only override the three-argument
   * version.
   */
  @Deprecated(
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("geolocationPassed(region: String, jwt: String)"),
    message = "Deprecated in 1.1.0"
  )
  fun geolocationPassed(region: String) {}

  fun geolocationPassed(region: String, product: String, jwt: String)

  /**
   * region and product may be null here, as in locationFailure, unlike in the rejected and passed
   * callbacks.
   */
  fun locationInProgress(region: String?, product: String?)

  /**
   * Tells the library that logging is about to begin. At this point the logging client is ready
   * to start sending logs.
   *
   * @param loggerConfig -- The logging configuration passed to the library
   * @param tags -- The custom tags that the library passed in
   */
  fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>)

  /**
   * Request to log an event
   *
   * @param eventName The name of the event
   * @param logLevel The log level to be used for the event
   * @param attributes The properties associated with the event
   */
  fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, Any> = emptyMap())

  /**
   * Request to log an event
   *
   * @param name The name of the event
   * @param properties The properties associated with the event
   */
  fun logEvent(name: String, properties: Map<String, String> = emptyMap()) {}

}
