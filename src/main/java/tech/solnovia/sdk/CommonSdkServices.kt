/*
 * Declares the dependencies CommonSdk receives from outside; time and delay are given as
 * functions, so callers can substitute them.
 */
package tech.solnovia.sdk

import kotlin.time.Duration

/**
 * Services that CommonSdk depends on
 */
internal interface CommonSdkServices {
    val clientConfigService: ClientConfigService?
    val currentTimeMillis: () -> Long
    val delayWrapper: suspend (Duration) -> Unit
    val environment: Environment
    val xpointApi: XpointApi
}
