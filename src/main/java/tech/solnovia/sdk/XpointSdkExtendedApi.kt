package tech.solnovia.sdk

/** Session members for web and hybrid hosts: extra GPS fixes, user agent and web version. */
interface XpointSdkExtendedApi {
    interface Session : XpointSdkApi.Session {
        fun additionalGps(latitude: Double, longitude: Double, accuracy: Double, timestamp: Long)
        fun userAgent(userAgent: String?): Session
        fun webVersion(webVersion: String?): Session
    }
}
