/*
 * Collapses an SdkState into a coarse ConnectionStatus, returning null for every state not listed
 * in fromState.
 */
package tech.solnovia.sdk

enum class ConnectionStatus { CONNECTED, ERROR, FORBIDDEN;
    companion object {
        fun fromState(state: SdkState): ConnectionStatus? {
        return when (state) {
            // DENIED also maps to CONNECTED.
            SdkState.ALLOWED, SdkState.DENIED, SdkState.LOGGED_CONNECTED, SdkState.SLEEP_CONNECTED -> CONNECTED
            SdkState.LOGGED_ERROR, SdkState.SLEEP_ERROR -> ERROR
            else -> null
        }
    } }
}
