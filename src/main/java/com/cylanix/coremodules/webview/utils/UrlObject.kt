/*
 * Splits a URL string into scheme, host, path and query parameters, and rebuilds a string from
 * them with toString. Parsing happens once, through parse, and the parts are read-only from
 * outside. Query values are URL-decoded on parse and re-encoded on output.
 */
package com.cylanix.coremodules.webview.utils

import java.net.URLDecoder
import java.net.URLEncoder

internal class UrlObject private constructor(initialValue: String) {

    companion object {
        fun parse(urlString: String) = UrlObject(urlString)
    }

    var scheme: String? = null; private set
    var hostComponent: String? = null; private set
    var pathComponent: String? = null; private set
    private val queryParameters: MutableMap<String, String?> = mutableMapOf()

    init { parseUrlString(initialValue) }

    private fun parseUrlString(urlString: String) {
        // A string without "://" leaves every part null and the parameter map empty.
        val urlComponents = urlString.split("://", limit = 2)
        if (urlComponents.count() < 2) {
            return
        }
        this.scheme = urlComponents[0]
        val components = urlComponents[1].split("?")
        val pathComponents = components[0].split("/", limit = 2)
        this.hostComponent = pathComponents[0]
        if (pathComponents.count() > 1) {
            this.pathComponent = pathComponents[1]
        }
        if (components.count() > 1) {
            components[1]
                .split("&")
                .map { parameter ->
                    val keyValuePair = parameter.split("=", limit = 2)
                    when (keyValuePair.count()) {
                        1 -> Pair(keyValuePair[0], null)
                        2 -> Pair(keyValuePair[0], keyValuePair[1])
                        else -> null
                    }
                }
                .filterNotNull()
                .forEach { parameter ->
                    parameter.first.let {
                        // A key with no "=" is stored with a null value. A repeated key keeps its
                        // last value, because later entries overwrite earlier ones in the map.
                        this.queryParameters[parameter.first] = parameter.second?.let { value -> URLDecoder.decode(value, "utf-8") }
                    }
                }
        }
    }

    override fun toString(): String {
        var urlString = "$scheme://$hostComponent"
        pathComponent?.let {
            urlString += "/$it"
        }
        // The map keeps insertion order, so parameters are written back in parse order. The first
        // key gets "?" and the rest "&". Keys are written unchanged, and only values are
        // re-encoded.
        queryParameters.forEach { entry ->
            urlString += "${if (queryParameters.keys.first() == entry.key) "?" else "&"}${entry.key}${entry.value?.let { value -> "=" + URLEncoder.encode(value, "utf-8") } ?: ""}"
        }
        return urlString
    }

}
