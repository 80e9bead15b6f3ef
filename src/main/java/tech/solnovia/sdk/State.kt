package tech.solnovia.sdk

import tech.solnovia.AtomicReference

/**
 * The SDK's connection state: connecting, connected or failed, before login (SLEEP_*) or after it
 * (LOGGED_*). Each change goes to the listener.
 */
class State(private val listener: StateListener) {
    private val stateRef = AtomicReference(SdkState.SLEEP_CONNECTING)

    val value: SdkState
        get() = stateRef.value

    fun update(state: SdkState) {
        if (stateRef.value != state) {
            stateRef.value = state
            listener.onSdkStateUpdate(state)
        }
    }

    fun tryConnecting() {
        if (stateRef.value.isConnectionError) update(if (stateRef.value.isLoggedIn) SdkState.LOGGED_CONNECTING else SdkState.SLEEP_CONNECTING)
    }

    fun finishConnecting() = connectionState(SdkState.LOGGED_CONNECTED, SdkState.SLEEP_CONNECTED)

    fun failConnecting() = connectionState(SdkState.LOGGED_ERROR, SdkState.SLEEP_ERROR)

    // A check in progress or its result keeps its state; only the connection states move.
    private fun connectionState(logged: SdkState, sleep: SdkState) {
        val current = stateRef.value
        if (current == SdkState.CHECKING || current == SdkState.ALLOWED || current == SdkState.DENIED) return
        update(if (current.isLoggedIn) logged else sleep)
    }
}
