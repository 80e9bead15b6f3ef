/*
 * Suspending form of the client key check. It splits the raw key and validates the client id
 * against its environment's routing URL.
 */
package tech.solnovia.sdk

internal suspend fun checkClientKeyUnsafe(rawClientKey: String, sdk: CommonSdk): Boolean {
    val (clientId, environment) = EnvironmentType.splitRawKey(rawClientKey)
    val clientConfigService = sdk.clientConfigService
    val domain = environment.routingServiceURL
    return clientConfigService.isClientKeyValid(clientId, domain, environment)
}
