/*
 * Converts React Native bridge maps into a Configuration, turning each mapping entry into an
 * Environment class paired with an appId, and giving null when any required field or single
 * mapping is missing or unrecognised.
 */
package com.pelvenor

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.px.Configuration

internal fun ReadableMap.parseEnvironmentClass(): Class<out Environment>? {
    return when (this.getString("type")) {
        "custom" -> Environment.Custom::class.java
        "qa" -> Environment.QA::class.java
        "dev" -> Environment.Dev::class.java
        "cert" -> Environment.Cert::class.java
        "prod" -> Environment.Prod::class.java
        "devStack" -> Environment.DevStack::class.java
        else -> null
    }
}

/**
 * An empty array gives null rather than an empty map; a later entry for the same environment
 * overwrites the earlier appId.
 */
private fun ReadableArray.parseMappings(): Map<Class<out Environment>, String>? {
    if (size() == 0) {
        return null
    }

    val map = mutableMapOf<Class<out Environment>, String>()
    repeat(size()) { i ->
        val mapping = getMap(i)

        val environment = mapping.parseEnvironmentClass()
        val appId = mapping.getString("appId")

        // One bad entry discards the whole array, because repeat is inline and this return leaves
        // parseMappings itself.
        if (environment == null || appId == null) {
            return null
        }

        map[environment] = appId
    }

    return map
}

/**
 * Needs mappings, startWith and fallback all present and the mappings parsable, otherwise null.
 */
internal fun ReadableMap.parseConfiguration(): Configuration? {
    return getArray("mappings")?.let { mappingsArray ->
        getString("startWith")?.let { startWith ->
            getString("fallback")?.let { fallback ->
                mappingsArray.parseMappings()?.let { mappings ->
                    Configuration(
                        mappings = mappings,
                        startWith = startWith,
                        fallback = fallback
                    )
                }
            }
        }
    }
}
