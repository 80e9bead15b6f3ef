/*
 * Parses a URL string into scheme, host, path and query pairs once, in init, through parse, and
 * rebuilds a URL string from those parts in toString. Host and path can be read from outside but
 * only set here, while scheme and query stay private.
 */
package com.cylanix.sportsbook.core.tools

class UrlObject private constructor(initialValue: String) {
    var hostComponent: String? = null
        private set
    var pathComponent: String? = null
        private set
    private var scheme: String? = null
    private val queryParameters = mutableMapOf<String, String>()

    init {
        parseUrlString(initialValue)
    }

    private fun parseUrlString(urlString: String) {
        val splitSchemePart = urlString.split("://", limit = 2)
        // Without "://" the method returns early, so scheme, host and path all stay null and the
        // query map stays empty.
        if (splitSchemePart.size < 2) return
        scheme = splitSchemePart[0]
        val splitQueryPart = splitSchemePart[1].split("?")
        val splitPathPart = splitQueryPart[0].split("/", limit = 2)
        hostComponent = splitPathPart[0]
        if (splitPathPart.size > 1) pathComponent = splitPathPart[1]
        if (splitQueryPart.size > 1) {
            // A pair without exactly one "=" is dropped, and a repeated key keeps its last value.
            splitQueryPart[1].split("&")
                .map { it.split("=") }
                .filter { it.size == 2 }
                .forEach {
                    queryParameters[it[0]] = it[1]
                }
        }
    }

    override fun toString(): String {
        return "${scheme}://${hostComponent}" + (if (pathComponent !== null) "/$pathComponent" else "") +
                queryParameters.map { "${if (queryParameters.keys.first() == it.key) "?" else "&"}${it.key}=${it.value}" }.joinToString(separator = "")
    }

    companion object {
        fun parse(urlString: String) = UrlObject(urlString)
    }
}
