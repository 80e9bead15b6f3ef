/*
 * Publishes the latest connectivity state to the SDK's connectivity status flow.
 */
package tech.solnovia.sdk

internal suspend fun emitConnectivityStatus(
    sdk: CommonSdk,
    isConnected: Boolean
) {
    sdk.connectivityStatusFlow.emit(isConnected)
}
