package com.cylanix.coremodules.webview

/**
 * Turns a map, nested maps and lists included, into the JSON text handed to the page.
 */
interface IJSONCreator {
    fun createJSONString(map: Map<String, Any?>): String
}
