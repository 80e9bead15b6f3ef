package tech.solnovia.sdk

/**
 * SDK lifecycle state.
 */
enum class SdkState {
    /** Pre-login: connecting. */
    SLEEP_CONNECTING,
    /** Pre-login: connected, waiting for user login. */
    SLEEP_CONNECTED,
    /** Pre-login: connection error. */
    SLEEP_ERROR,
    /** Logged in: connecting. */
    LOGGED_CONNECTING,
    /** Logged in: connected, waiting for check events. */
    LOGGED_CONNECTED,
    /** Logged in: connection error. */
    LOGGED_ERROR,
    /** Check is in progress, game must wait. */
    CHECKING,
    /** Check passed, game may start. */
    ALLOWED,
    /** Check was blocked, game must show a message to the user. */
    DENIED;

    /** True when the connection status is [ConnectionStatus.CONNECTED]. */
    fun canStartGame(): Boolean = connectionStatus() == ConnectionStatus.CONNECTED

    /** True when an active check session exists. */
    val isActive: Boolean get() = this == CHECKING || this == ALLOWED

    /** True if the SDK is in any logged-in state (user is authenticated). */
    val isLoggedIn: Boolean get() = this != SLEEP_CONNECTING && this != SLEEP_CONNECTED && this != SLEEP_ERROR

    /** True for connection error states. */
    val isConnectionError: Boolean get() = this == SLEEP_ERROR || this == LOGGED_ERROR

    /**
     * Converts [SdkState] to [ConnectionStatus].
     *
     * Connecting states and pre-login connected state have no status, error states map to ERROR,
     * all other states map to CONNECTED.
     */
    fun connectionStatus(): ConnectionStatus? = when (this) {
        // Only LOGGED_CONNECTED, CHECKING, ALLOWED and DENIED map to CONNECTED, so canStartGame()
        // is true for DENIED but false for every pre-login state. This differs from isActive,
        // which also counts CHECKING but excludes DENIED.
        SLEEP_CONNECTING -> null
        SLEEP_CONNECTED -> null
        // SLEEP_ERROR still reports ERROR even though SLEEP_CONNECTED reports no status.
        SLEEP_ERROR -> ConnectionStatus.ERROR
        LOGGED_CONNECTING -> null
        LOGGED_CONNECTED -> ConnectionStatus.CONNECTED
        LOGGED_ERROR -> ConnectionStatus.ERROR
        CHECKING -> ConnectionStatus.CONNECTED
        ALLOWED -> ConnectionStatus.CONNECTED
        DENIED -> ConnectionStatus.CONNECTED
    }
}
