/*
 * Describes a client's environment by a key prefix, builds the host URLs for it, and splits raw
 * client keys into a bare key and an environment. The companion constants are the known
 * environments, and PROD has an empty prefix.
 */
package tech.solnovia.sdk

import kotlinx.serialization.Serializable

@Serializable
data class EnvironmentType(val prefix: String) {
    /**
     * Underscores become hyphens for host names, so "dev_" gives "dev-".
     */
    private val environmentPrefix: String = prefix.replace("_", "-")
    val defaultHostPrefix: String = environmentPrefix + "xp23"
    val defaultHostURL: String = hostSetting() ?: ("https://" + environmentPrefix + "xp23.solnovia.tech")
    val routingServiceURL: String = hostSetting() ?: ("https://" + environmentPrefix + "routing.solnovia.tech")

    fun composeRawKey(clientKey: String): String {
        return "$prefix$clientKey"
    }

    companion object {
        /** Setting (system property) that points the SDK's fixed hosts (routing, default API, log server) elsewhere, e.g. at a local stand-in. */
        const val HOST_SETTING = "tech.solnovia.host"

        fun hostSetting(): String? = System.getProperty(HOST_SETTING)

        val DEV = EnvironmentType("dev_")
        val QA = EnvironmentType("qa_")
        val CI = EnvironmentType("ci_")
        val PROD = EnvironmentType("")

        private val values = listOf(DEV, QA, CI)
        /**
         * The match ignores case, but the prefix is cut from the original key, so "DEV_Abc" gives
         * ("Abc", DEV). A key with no listed prefix is returned whole with PROD.
         */
        fun splitRawKey(rawClientKey: String): Pair<String, EnvironmentType> {
            val lowercaseKey = rawClientKey.lowercase()
            for (possibleEnv in values) {
                if (possibleEnv.prefix.isNotEmpty() && lowercaseKey.startsWith(possibleEnv.prefix)) {
                    return Pair(rawClientKey.substring(possibleEnv.prefix.length), possibleEnv)
                }
            }
            return Pair(rawClientKey, PROD)

        }
    }
}
