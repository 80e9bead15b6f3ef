package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.config.GeolocationConfig

/**
 * Results of locateUser come back only through the callback given to setCallback; setConfig
 * reports whether the config was accepted.
 */
interface IAWGeolocation {

  /**
   * Pass an instance of IAWGeolocationCallback that will monitor success and failure states of
   * the Geolocation library
   *
   * @param callback
   *  An object implementing the IAWGeolocationCallback interface that will be called on
   *  geolocation successes and failures
   */
  fun setCallback(callback: IAWGeolocationCallback)

  /**
   * Config the geolocation library.
   *
   * @param config
   * Must be a valid config.
   * @return
   *  Success or failure configuring geolocation
   */
  fun setConfig(config: GeolocationConfig): Boolean

  /**
   * Asks the library to locate a user. The result is reported through
   * [IAWGeolocationCallback.geolocationPassed] or [IAWGeolocationCallback.locationFailure].
   *
   * [IAWGeolocationCallback.locationFailure] is called on critical failure, such as a permissions error.
   *
   * @param reason The reason for doing the location check
   * @param force Whether to force an update and bypass the cache. Defaults to false.
   */
  fun locateUser(reason: String, force: Boolean = false)

}
