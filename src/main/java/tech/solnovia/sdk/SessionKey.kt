package tech.solnovia.sdk

/**
 * Key under which check sessions are stored and looked up.
 */
data class SessionKey(val clientKey: String, val userId: String, val sessionId: String?,
                      val clientBrand: String?,
                      val environmentType: EnvironmentType,
                      val jurisdictionArea: XpointSdkApi.JurisdictionArea? = null)
