/*
 * Holds one GeolocationConfig in memory and reports it as logging attributes. The config must be
 * set before it is read, but getAttributes works before that and then returns null values.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.api.Environment

class ConfigStore : IConfigStore {

    override var config: GeolocationConfig
        get() {
            // Reading before any assignment throws, so callers must set the config first.
            return storedConfig ?: throw ConfigNotSetException()
        }
        set(config) {
            storedConfig = config
        }

    private var storedConfig: GeolocationConfig? = null

    override fun getAttributes(): Map<String, Any?> {
        // Reads the field once into a local, so every attribute below comes from the same config.
        val targetConfig: GeolocationConfig? = storedConfig

        val configAttrs: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
            .apply {
                put("environment", targetConfig?.environment?.environmentName)
                // Only the DevStack environment has a stack name; for any other environment this
                // entry is null.
                put("devStackName", (targetConfig?.environment as? Environment.DevStack)?.name)
                put("country", targetConfig?.country?.name)
                put("appDomain", mapOf(
                    "product" to targetConfig?.appDomain?.name,
                    "region" to targetConfig?.appDomain?.regionOrNJ
                ))
            }

        // in addition to the core geolocation config info, we include attributes from the geolocation session
        val sessionAttrs: Map<String, Any> = targetConfig?.session?.attributes ?: mapOf()

        return mutableMapOf<String, Any?>().apply {
            // In the + merge the right map wins, so a session attribute named "country" replaces
            // the config's own country value.
            put("config", configAttrs + sessionAttrs)
        }
    }
}
