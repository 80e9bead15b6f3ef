/*
 * Wraps a ConfigurationProvider in an InMemoryConfigurationProvider and exposes its client,
 * customData, gameUrl and userId as read-write properties that pass straight through to that
 * wrapper. The second constructor first adapts an AppConfigurationProvider into a
 * ConfigurationProvider.
 */
package tech.solnovia.sdk

import logging.LoggerHolder

@Deprecated("Use safetyNetApiKey and configurationProvider directly")
class CredentialProvider(
    internal val safetyNetApiKey: String = "",
    internal val configurationProvider: ConfigurationProvider,
) {
    /**
     * Built once per instance over the given base; every property setter below writes into this
     * wrapper.
     */
    internal val config = InMemoryConfigurationProvider(
        base = configurationProvider
    )
    var client: String?
        get() = config.client
        set(value) {
            config.client = value
        }

    var customData: String?
        get() = config.customData
        set(value) {
            config.customData = value
        }
    var gameUrl: String?
        get() = config.gameUrl
        set(value) {
            config.gameUrl = value
        }

    var userId: String?
        get() = config.userId
        set(value) {
            config.userId = value
        }

    /**
     * Reads userId through config, so the result follows whatever config currently returns.
     */
    fun isUserDefined() = userId != null

    private companion object : LoggerHolder()

    constructor(safetyNetApiKey: String = "", appConfigurationProvider: AppConfigurationProvider) : this(
        safetyNetApiKey, ConfigurationProviderOnAppImpl(appConfigurationProvider)
    )
}
