/*
 * Lists jurisdiction areas from the dictionary endpoint with no brand filter. The client key is
 * split first, then the client configuration is loaded to pick the API host.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes
import tech.solnovia.dto.JurisdictionAreaDictionaryRequest

internal class CommonSdkAvailableJurisdictionAreas1 constructor(
  private val clientKey: String,
  private val sdk: CommonSdk,
) {
  public suspend operator fun invoke(): List<XpointSdkApi.JurisdictionArea> {
    val (projectConfig, environment) = EnvironmentType.splitRawKey(clientKey)
    val clientConfig =
        sdk.clientConfigService.getClientConfig(projectConfig, environment.routingServiceURL,
            environment)
    // Uses the selection-specific host rule rather than the area-based one used for game types.
    val baseUrl = clientConfig.selectApiForJASelection(15.minutes)
    return sdk.xpointApi.jurisdictionAreaDictionary(
        projectConfig,
        JurisdictionAreaDictionaryRequest(clientBrand = null),
        baseUrl
    ).jurisdictionAreas.map { it.toApiArea() }
  }
}
