/*
 * Older settings contract with client, game URL, custom data and user id.
 */
package tech.solnovia.sdk

@Deprecated("use ConfigurationProvider")
interface AppConfigurationProvider {
    val client: String
    val gameUrl: String?
    var customData: String?
    var userId: String?

    fun destroy() {}
}
