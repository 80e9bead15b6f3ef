/*
 * Holds an app status snapshot as kotlinx serializable data, with a current session and a list of
 * active sessions that both use the nested Session type.
 */
package tech.solnovia.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * apiHost is mapped to the serialized key "api host", with a space in it.
 */
@Serializable
data class AppStatus(
    val isLoggedIn: Boolean,
    val isActive: Boolean,
    val version: String,
    @SerialName("api host") val apiHost: String,
    val session: Session,
    val activeSessions: List<Session>
) {
    /**
     * Only sessionId and jurisdictionArea have null defaults, so input can leave those keys out;
     * under default decoding settings the other nullable fields must still be present.
     */
    @Serializable
    data class Session(
        val userId: String?,
        val client: String?,
        val clientBrand: String?,
        val customData: String?,
        val activeGame: Boolean,
        val sessionId: String? = null,
        val jurisdictionArea: XpointSdkApi.JurisdictionArea? = null,
    )
}
