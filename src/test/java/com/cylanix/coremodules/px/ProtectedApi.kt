package com.cylanix.coremodules.px

import com.evreren.mobile_sdk.EvreRen
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * An API behind the anti-bot wall, on loopback: a request without a token it issued gets a 403
 * block naming a challenge; a POST to that challenge with a vid earns a token.
 */
class ProtectedApi(private val appId: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val challenges = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    val seen = mutableListOf<Map<String, String?>>()
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun blockBody(): String {
        val id = UUID.randomUUID().toString()
        challenges[id] = appId
        return """{"evreren":{"appId":"$appId","challengeUrl":"$url/challenge/$id"}}"""
    }

    private fun answer(exchange: HttpExchange) {
        val headers = exchange.requestHeaders
        synchronized(seen) {
            seen += listOf(EvreRen.VID_HEADER, EvreRen.TOKEN_HEADER, EvreRen.URL_HEADER)
                .associateWith { headers.getFirst(it) } + ("path" to exchange.requestURI.path)
        }
        val path = exchange.requestURI.path
        val (code, body) = when {
            path.startsWith("/challenge/") ->
                if (challenges.remove(path.removePrefix("/challenge/")) != null && headers.getFirst(EvreRen.VID_HEADER) != null) {
                    200 to UUID.randomUUID().toString().also { tokens += it }
                } else 403 to "unknown challenge"
            headers.getFirst(EvreRen.TOKEN_HEADER)?.let { it in tokens } == true -> 200 to "balance: 10"
            else -> 403 to blockBody()
        }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
