/*
 * Logs a user in by comparing the requested user id, client, environment and custom data with the
 * SDK's stored references. A client id that differs from the current one is checked first, and an
 * invalid key throws ClientNotFoundException before any reference is written. If any value
 * changed, the SDK moves to LOGGED_CONNECTING and drops its implicit session.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import kotlinx.coroutines.runBlocking

internal class LoginAction(
    private val userId: String,
    private val client: String?,
    private val sdk: CommonSdk,
    private val customData: String?
): () -> Unit {
    override fun invoke() {
        if (userId.isEmpty()) throw RuntimeException("User id should be specified")
        var updateSession = false
        // A null or blank client keeps the current environment and yields no client id, so the
        // client check below is skipped.
        val (clientId, environment) = if (client.isNullOrBlank()) {
            null to sdk.environmentTypeReverence.value
        } else {
            EnvironmentType.splitRawKey(client)
        }

        val logger = CommonSdk.logger
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, logger.tag, null, "-->> login: userId=$userId, client=${clientId}, customData=${customData}, environmentType=${environment}")
        }

        // The remote key check runs only when the client actually changes, so repeated logins with
        // the same key skip it.
        if (!clientId.isNullOrBlank() && sdk.clientReference.value != clientId) {
            // A failed validation counts the same as an unknown client
            val clientKeyValid = runCatching { runBlocking { checkLoginClientKey(sdk, clientId, environment) } }.getOrDefault(false)
            if (!clientKeyValid) {
                val errorLogger = CommonSdk.logger
                if (errorLogger.config.minSeverity <= Severity.Error) {
                    errorLogger.processLog(Severity.Error, errorLogger.tag, null, "The attempt change of client from ${sdk.clientReference.value} to ${clientId} resulted ClientNotFoundException")
                }
                throw ClientNotFoundException(clientId)
            }
            sdk.clientReference.value = clientId
            updateSession = true
        }

        // This is compared separately from the client, so switching only the environment still
        // forces a new session.
        if (sdk.environmentTypeReverence.value != environment) {
            sdk.environmentTypeReverence.value = environment
            updateSession = true
        }

        if (sdk.customDataReference.value != customData) {
            sdk.customDataReference.value = customData
            updateSession = true
        }

        if (sdk.userIdReference.value != userId) {
            sdk.userIdReference.value = userId
            updateSession = true
        }

        // Several changes in one call still cause only one state update and one session drop.
        if (updateSession) {
            sdk.state.update(SdkState.LOGGED_CONNECTING)
            sdk.dropImplicitSession()
        }
    }
}

private suspend fun checkLoginClientKey(
    sdk: CommonSdk,
    clientKey: String,
    environmentType: EnvironmentType
): Boolean {
    val clientConfigService = sdk.clientConfigService
    return clientConfigService.isClientKeyValid(clientKey, environmentType.routingServiceURL, environmentType)
}
