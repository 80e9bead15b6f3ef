/*
 * Checks a raw client key by splitting it into a client id and an environment. The SDK's client
 * config service then checks the id against that environment's routing URL.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.runBlocking

internal class ClientKeyValidCheck(
    private val clientKey: String,
    private val sdk: CommonSdk
) : () -> Boolean {
    /**
     * runBlocking blocks the calling thread until the suspending check returns.
     */
    override fun invoke(): Boolean = runBlocking { isClientKeyValidSuspend(clientKey, sdk) }
}

private suspend fun isClientKeyValidSuspend(clientKey: String, sdk: CommonSdk): Boolean {
    val (clientId, environment) = EnvironmentType.splitRawKey(clientKey)
    val clientConfigService = sdk.clientConfigService
    val routingServiceUrl = environment.routingServiceURL
    return clientConfigService.isClientKeyValid(clientId, routingServiceUrl, environment)
}
