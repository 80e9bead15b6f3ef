/*
 * Declares the network calls the SDK makes to the backend. Session-bound calls take a Session and
 * either upload batched or single data items (cells, Wi-Fi, GPS, apps, device info, metrics) or
 * query check and forced-check status. The rest take a client key and usually an explicit apiHost,
 * and cover game types, jurisdiction areas, client-side deny results, log upload and signing,
 * environment routing and pings. Every call except setUserAgent suspends, so callers must run in a
 * coroutine.
 */
package tech.solnovia.sdk

import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.AppItem
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.CellItem
import tech.solnovia.dto.CheckStatus
import tech.solnovia.dto.ClientSideDenyRequest
import tech.solnovia.dto.CommonRequest
import tech.solnovia.dto.DeviceItem
import tech.solnovia.dto.ForceCheckInitResponse
import tech.solnovia.dto.ForceCheckStatusRequest
import tech.solnovia.dto.ForceCheckStatusResponse
import tech.solnovia.dto.GameTypesRequest
import tech.solnovia.dto.GameTypesResponse
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.Items
import tech.solnovia.dto.JurisdictionAreaDictionaryRequest
import tech.solnovia.dto.JurisdictionAreaDictionaryResponse
import tech.solnovia.dto.JurisdictionAreaRequest
import tech.solnovia.dto.JurisdictionAreaResponse
import tech.solnovia.dto.MetricRequest
import tech.solnovia.dto.PcAppItem
import tech.solnovia.dto.PingRequest
import tech.solnovia.dto.PingResponse
import tech.solnovia.dto.SignLogsRequest
import tech.solnovia.dto.SignLogsResponse
import tech.solnovia.dto.WiFiItem

interface XpointApi {
    suspend fun cells(session: Session, item: BatchedItems<CellItem>): ApiResponse

    suspend fun wifi(session: Session, items: BatchedItems<WiFiItem>): ApiResponse

    suspend fun gps(session: Session, item: Items<GpsItem>): ApiResponse

    suspend fun metrics(session: Session, request: MetricRequest): ApiResponse

    suspend fun checkStatus(session: Session, request: CommonRequest): CheckStatus

    suspend fun app(session: Session, items: BatchedItems<AppItem>): ApiResponse

    suspend fun pcapp(session: Session, items: BatchedItems<PcAppItem>): ApiResponse

    suspend fun deviceinfo(session: Session, item: Items<DeviceItem>): ApiResponse

    /**
     * The forced check has two calls: an init that returns ForceCheckInitResponse, and a result
     * query that takes a ForceCheckStatusRequest.
     */
    suspend fun initForce(session: Session, request: CommonRequest): ForceCheckInitResponse

    suspend fun forceResult(session: Session, request: ForceCheckStatusRequest): ForceCheckStatusResponse

    suspend fun gameTypes(clientKey: String, request: GameTypesRequest, apiHost: String): GameTypesResponse

    /**
     * Returns a Boolean rather than an ApiResponse; clientBrand, userID and platform may be null.
     */
    suspend fun sendLogs(logs: ByteArray, clientKey: String, deviceID: String, clientBrand: String?, userID: String?,
                         platform: String?): Boolean

    fun setUserAgent(userAgent: String)

    suspend fun shouldSendLogs(clientKey: String, deviceID: String, clientBrand: String? = null, userID: String? = null,
                               platform: String? = null): Boolean

    suspend fun submitMissingResult(clientKey: String, request: ClientSideDenyRequest, apiHost: String): ApiResponse

    suspend fun jurisdictionArea(clientKey: String, request: JurisdictionAreaRequest, apiHost: String): JurisdictionAreaResponse

    suspend fun jurisdictionAreaDictionary(clientKey: String, request: JurisdictionAreaDictionaryRequest, apiHost: String):
            JurisdictionAreaDictionaryResponse

    /**
     * Returns a nullable String, so callers must handle a null result for the given routing
     * service URL.
     */
    suspend fun resolveRoutedEnvironment(clientKey: String, routingServiceUrl: String): String?

    suspend fun signLogs(request: SignLogsRequest, apiHost: String): SignLogsResponse

    /**
     * maxAttempts and jaId default to null, but apiHost has no default, so callers that skip
     * maxAttempts must pass apiHost by name.
     */
    suspend fun pingapi(request: PingRequest, clientKey: String, maxAttempts: Int? = null, apiHost: String, jaId: String? = null):
            PingResponse
}
