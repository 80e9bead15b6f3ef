/*
 * Fetches the game types available for a client key, optionally narrowed by jurisdiction area and
 * client brand. The client key is split first, then the client configuration is loaded to pick the
 * API host.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes
import tech.solnovia.dto.GameTypesRequest
import tech.solnovia.dto.JurisdictionArea

internal class CommonSdkAvailableGameTypes constructor(
  private val clientKey: String,
  private val sdk: CommonSdk,
  private val area: XpointSdkApi.JurisdictionArea?,
  private val clientBrand: String?,
) {
  public suspend operator fun invoke(): List<GameType> {
    val (projectConfig, environment) = EnvironmentType.splitRawKey(clientKey)
    val clientConfig =
        sdk.clientConfigService.getClientConfig(projectConfig, environment.routingServiceURL,
            environment)
    // With no area, a null id is passed to host selection.
    val baseUrl = clientConfig.selectApiForJA(area?.id, 15.minutes)
    val games = sdk.xpointApi.gameTypes(
        projectConfig,
        GameTypesRequest(
            clientBrand,
            area?.let {
              // Copies the SDK-facing area's id and name into the request DTO.
              JurisdictionArea(it.id, area.name)
            }
        ),
        baseUrl
    )
    // unknown game type names are skipped
    return games.gameTypes.mapNotNull { GameType.byName(it) }
  }
}
