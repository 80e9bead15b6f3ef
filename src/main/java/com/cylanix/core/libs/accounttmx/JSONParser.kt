/*
 * Turns a JSON object string into a map of its top-level keys and values, and returns an empty map
 * if parsing throws.
 */
package com.cylanix.core.libs.accounttmx

import org.json.JSONObject

internal class JSONParser : IJSONParser {
    override fun parse(data: String): Map<String, Any> {
        return buildMap {
            try {
                val json = JSONObject(data)
                json.keys().forEach { key -> put(key, json.get(key)) }
            } catch (e: Exception) {
                emptyMap<String, Any>()
            }
        }
    }
}
