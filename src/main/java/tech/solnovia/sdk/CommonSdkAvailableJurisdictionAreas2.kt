/*
 * Does the same jurisdiction area lookup as the brandless variant, but sends the optional client
 * brand in the dictionary request.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes
import tech.solnovia.dto.JurisdictionAreaDictionaryRequest

internal class CommonSdkAvailableJurisdictionAreas2 constructor(
  private val clientKey: String,
  private val sdk: CommonSdk,
  private val clientBrand: String?,
) {
  public suspend operator fun invoke(): List<XpointSdkApi.JurisdictionArea> {
    val (projectConfig, environment) = EnvironmentType.splitRawKey(clientKey)
    val clientConfig =
        sdk.clientConfigService.getClientConfig(projectConfig, environment.routingServiceURL,
            environment)
    val baseUrl = clientConfig.selectApiForJASelection(15.minutes)
    // Each DTO area is mapped to the public SDK area type, so an empty dictionary yields an empty
    // list.
    return sdk.xpointApi.jurisdictionAreaDictionary(
        projectConfig,
        JurisdictionAreaDictionaryRequest(clientBrand),
        baseUrl
    ).jurisdictionAreas.map { it.toApiArea() }
  }
}
