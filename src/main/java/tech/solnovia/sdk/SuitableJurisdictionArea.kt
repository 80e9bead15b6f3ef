/*
 * Asks the backend which jurisdiction areas fit a raw client key and brand, using "no_user" as the
 * user. It splits the key, loads the client config, tries to refresh GPS, and picks the newest GPS
 * fix. It then sends a jurisdiction-area request and maps the reply to a preferred area and a list
 * of candidate areas.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import tech.solnovia.uuid
import tech.solnovia.dto.CheckPhase
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.JurisdictionAreaRequest
import tech.solnovia.dto.SystemInfo
import unnamed.VersionHolder

internal suspend fun suitableJurisdictionAreas(
    sdk: CommonSdk,
    clientKey: String,
    clientBrand: String?
): XpointSdkApi.JurisdictionAreas {
    val (userClientKey, environmentType) = EnvironmentType.splitRawKey(clientKey)
    val config = sdk.clientConfigService.getClientConfig(
        userClientKey,
        environmentType.routingServiceURL
    )
    // A failed initialization check or GPS refresh is only logged, so the request is still sent,
    // possibly without GPS.
    try {
        sdk.checkIfInitiated()
        sdk.environment.actualizeGps(
            10.seconds,
            MetricCollector(sdk.services.currentTimeMillis),
            config.dataCollectionTimeout
        )
    } catch (e: Exception) {
        CommonSdk.logger.i("Actualization failed", e)
    }

    // Of the items getItems(0L) returns, the one with the largest timestamp is kept; a null or
    // empty result sends an empty GPS list.
    val gps = sdk.environment.collectedData.gpsItemsRepo.getItems(0L)?.maxByOrNull {
        it.timestamp
    }

    val selectedApi = config.selectApiForJASelection(15.minutes)

    val environment = sdk.environment
    // This traceId fills two fields of ClientInfo, while the first field gets its own fresh uuid.
    val traceId = uuid()

    val response = sdk.xpointApi.jurisdictionArea(
        userClientKey,
        JurisdictionAreaRequest(
            ClientInfo(
                uuid(),
                traceId,
                "no_user",
                sdk.environment.serialNumber(),
                SystemInfo(
                    environment.platform,
                    VersionHolder.version,
                    null,
                    VersionHolder.version
                ),
                sdk.environment.getDeviceInfo(),
                clientBrand,
                null,
                CheckRequestType.JURISDICTION_AREA,
                CheckPhase.INITIAL,
                traceId
            ),
            gps?.let { listOf(it) } ?: listOf()
        ),
        selectedApi
    )
    return XpointSdkApi.JurisdictionAreas(
        response.preferableArea?.toApiArea(),
        response.candidateAreas.map { it.toApiArea() }
    )
}
