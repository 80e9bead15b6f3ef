/*
 * Resolves the API host string for a client key from its client configuration, without a
 * jurisdiction area.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes

internal class CommonSdkHost constructor(
  private val clientKey: String,
  private val sdk: CommonSdk,
) {
  public suspend operator fun invoke(): String =
      try {
    val (projectConfig, environment) = EnvironmentType.splitRawKey(clientKey)
    val clientConfig =
        sdk.clientConfigService.getClientConfig(projectConfig, environment.routingServiceURL,
            environment)
    // Passes a null area id and one minute, unlike the fifteen minutes used by the other lookups.
    clientConfig.selectApiForJA(null, 1.minutes)
  } catch (e: Throwable) {
    // any failure yields a placeholder instead of an error
    "no host"
  }
}
