// Stand-in for the sportsbook's own back end, which can't be had here: the client API's
// deprecation document, the remote config JSON and the reality-check API. It listens on loopback
// only, on the port of the setting "sportsbook.standin.port" (any free port when unset), and
// answers from the request and its own state.
package com.cylanix.sportsbook.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64

class SportsbookStandIn(/** The client token it accepts. */ var clientToken: String) {
    /** What the deprecation document says of this app build. */
    var supported = true
    var updateMessage: String? = null

    /** The remote config the app syncs. */
    var remoteConfig = JSONObject()

    /** Signed-in players: user id to token, and their wagers in cents. */
    private val sessions = mutableMapOf<String, String>()
    private val wagered = mutableMapOf<String, Long>()
    private val sessionStart = mutableMapOf<String, Long>()
    var realityCheckIntervalMinutes = 15

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("sportsbook.standin.port", 0)), 0)

    /** The base URL that the app's host settings point at. */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    fun signIn(userId: String, token: String, wageredCents: Long) {
        sessions[userId] = token
        wagered[userId] = wageredCents
        sessionStart[userId] = System.currentTimeMillis()
    }

    fun start(): SportsbookStandIn {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val basic = "Basic " + Base64.getEncoder().encodeToString("$clientToken:".toByteArray())
        when {
            path == "/sportsbook-config.json" -> exchange.reply(200, remoteConfig)
            exchange.requestHeaders.getFirst("Authorization") != basic -> exchange.refuse("Basic")
            path == "/deprecation/android" -> exchange.reply(200, JSONObject()
                .put("supported", supported)
                .put("display_update_message", updateMessage != null)
                .put("message_text", updateMessage)
                .put("update_title", updateMessage?.let { "Update" })
                .put("update_url", updateMessage?.let { "market://details?id=com.cylanix.sportsbook.ca" })
                .put("cancel_title", updateMessage?.let { "Later" }))
            path.matches(Regex("/users/[^/]+/reality_check")) -> {
                val userId = path.split("/")[2]
                if (sessions[userId] == null || exchange.requestHeaders.getFirst("X-Auth-Token") != sessions[userId]) return exchange.refuse("FDToken")
                val seconds = (System.currentTimeMillis() - sessionStart.getValue(userId)) / 1000
                exchange.reply(200, JSONObject()
                    .put("amount_wagered", "%,d.%02d".format(wagered.getValue(userId) / 100, wagered.getValue(userId) % 100))
                    .put("session_time_minutes", seconds / 60)
                    .put("session_time_seconds", seconds)
                    .put("reality_check_interval", realityCheckIntervalMinutes)
                    .put("session_start_time", java.time.Instant.ofEpochSecond(sessionStart.getValue(userId) / 1000).toString()))
            }
            else -> exchange.reply(404, JSONObject().put("error", "no route for $path"))
        }
    }

    private fun HttpExchange.refuse(scheme: String) {
        responseHeaders.add("WWW-Authenticate", "$scheme realm=\"sportsbook\"")
        reply(401, JSONObject().put("errors", org.json.JSONArray().put(JSONObject().put("code", "UNAUTHORIZED"))))
    }

    private fun HttpExchange.reply(status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
