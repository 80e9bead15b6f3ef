/*
 * Stores a device id and a session id and exposes them as web view cookies.
 */
package com.cylanix.libs.amplitudeum

internal class CookiesPlugin : ICookiesPlugin {

    private var deviceId: String? = null
    private var sessionId: String? = null

    override val id = "cylanix/amplitude/cookies"

    /**
     * The map is rebuilt on every read, so it reflects the latest ids, and an id never set maps to
     * an empty value.
     */
    override val cookies: Map<String, String>?
        get() = mapOf(
            ("amp_device_id" to deviceId.orEmpty()),
            ("amp_session_id" to sessionId.orEmpty())
        )

    override fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
