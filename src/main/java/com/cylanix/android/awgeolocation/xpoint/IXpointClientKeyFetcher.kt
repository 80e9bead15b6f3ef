/*
 * Contract for getting an Xpoint client key for a config and discarding it.
 */
package com.cylanix.android.awgeolocation.xpoint

import com.cylanix.android.awgeolocation.config.GeolocationConfig

interface IXpointClientKeyFetcher {

    fun getXpClientKey(config: GeolocationConfig): String

    fun clearXpClientKey()
}
