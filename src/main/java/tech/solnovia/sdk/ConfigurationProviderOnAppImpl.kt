/*
 * Implements ConfigurationProvider on top of an AppConfigurationProvider by forwarding reads to
 * it. Only custom data and user ID can be written through. Setting the client, brand or game URL
 * throws RuntimeException.
 */
package tech.solnovia.sdk

/**
 * Adapter between deprecated [AppConfigurationProvider] and [ConfigurationProvider]
 */
@Suppress("DEPRECATION")
@Deprecated("Adapter between deprecated AppConfigurationProvider and ConfigurationProvider")
internal class ConfigurationProviderOnAppImpl(
    private val appConfigurationProvider: AppConfigurationProvider
) : ConfigurationProvider {

    override fun destroy() {
        appConfigurationProvider.destroy()
    }

    override fun getClient() = appConfigurationProvider.client

    override fun setClient(client: String?) {
        throw RuntimeException("client can't be updated")
    }

    /**
     * Throws on every call, so callers must not read the brand through this adapter.
     */
    override fun getClientBrand() = throw RuntimeException("clientBrand can't be extracted")

    override fun setClientBrand(clientBrand: String?) {
        throw RuntimeException("clientBrand can't be updated")
    }

    override fun getCustomData() = appConfigurationProvider.customData

    override fun setCustomData(customData: String?) {
        appConfigurationProvider.customData = customData
    }

    override fun getGameUrl(): String? = appConfigurationProvider.gameUrl

    override fun setGameUrl(gameUrl: String?) {
        throw RuntimeException("game url can't be updated")
    }

    override fun getUserId() = appConfigurationProvider.userId

    override fun setUserId(userId: String?) {
        appConfigurationProvider.userId = userId
    }

}
