package tech.solnovia.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the Xpoint servers (no public build of them exists): the routing service
 * (GET /api/v1/clients/{key}), the API host the routing answer points at, and the log server
 * (/v1/log-requests, /v1/logs), all on one loopback port. It decides from what the SDK sends:
 * a check is ALLOWED when the newest GPS fix the device posted lies inside the requested
 * jurisdiction area, DENIED otherwise; force jobs complete on their first poll; a client-side deny
 * it already holds gets 409. The SDK reaches it through the setting [HOST_SETTING] = [url].
 */
class XpointStandIn(port: Int = 0) {
    /** A rectangular jurisdiction area, in degrees. */
    data class Area(val id: String, val name: String, val latMin: Double, val latMax: Double, val lonMin: Double, val lonMax: Double, val gameTypes: List<String>) {
        fun contains(lat: Double, lon: Double) = lat in latMin..latMax && lon in lonMin..lonMax
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://localhost:${server.address.port}"

    /** Client keys the routing service knows, with the features of their configuration. */
    val clients = ConcurrentHashMap<String, Map<String, JsonElement>>()
    val areas = CopyOnWriteArrayList<Area>()
    /** Seconds until the next check that an allowed answer asks for. */
    @Volatile var nextCheckInterval = 30
    /** Devices whose logs the log server asks for. */
    val logsWanted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val uploadedLogs = CopyOnWriteArrayList<ByteArray>()
    /** Every request: path and body. */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    val clientSideDenies = ConcurrentHashMap<String, JsonObject>()

    private val lastGps = ConcurrentHashMap<String, Pair<Double, Double>>()
    private val jobs = ConcurrentHashMap<String, JsonObject>()

    init {
        server.createContext("/") { exchange -> runCatching { handle(exchange) }.onFailure { it.printStackTrace(); respond(exchange, 500, """{"error":"${it.message}"}""") } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun addClient(key: String, features: Map<String, JsonElement> = emptyMap()) {
        clients[key] = mapOf("stand" to JsonPrimitive(url), "ja-stand" to JsonPrimitive(url)) + features
    }

    private fun hash(key: String) = MessageDigest.getInstance("MD5")
        .digest("HASH_SALT_PLACEHOLDER${key.lowercase()}".encodeToByteArray()).joinToString("") { "%02x".format(it) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v2")
        val body = exchange.requestBody.readBytes()
        requests.add(path to body.decodeToString())
        if (path.startsWith("/api/v1/clients/")) {
            val key = URLDecoder.decode(path.removePrefix("/api/v1/clients/"), "UTF-8")
            val features = clients[key] ?: return respond(exchange, 404, """{"error":"client not found"}""")
            return respond(exchange, 200, buildJsonObject {
                put("application", buildJsonObject { put("base-entry", url) })
                put("features", JsonObject(features))
            }.toString())
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when (path) {
            "/v1/log-requests" -> return respond(exchange, if (query["di"] in logsWanted) 200 else 204, "")
            "/v1/logs" -> {
                uploadedLogs.add(body)
                logsWanted.remove(query["di"])
                return respond(exchange, 200, "")
            }
        }
        val apiKey = exchange.requestHeaders.getFirst("x-api-key")
        if (path != "/sign-logs" && clients.keys.none { hash(it) == apiKey }) return respond(exchange, 403, """{"error":"unknown api key"}""")
        val request = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body.decodeToString()).jsonObject
        val answer: JsonObject = when (path) {
            "/pingapi" -> buildJsonObject { put("code", "INTERVAL"); put("serverTime", System.currentTimeMillis()) }
            "/gps" -> {
                val userKey = request["userKey"]!!.jsonObject
                request["rows"]!!.jsonArray.map { it.jsonObject }.maxByOrNull { it["timestamp"]!!.jsonPrimitive.content.toLong() }?.let {
                    lastGps[userKey.string("deviceId")!!] = it["latitudeE6"]!!.jsonPrimitive.int / 1e6 to it["longitudeE6"]!!.jsonPrimitive.int / 1e6
                }
                ok()
            }
            "/wifi", "/cell", "/app", "/pcapp", "/deviceinfo", "/sdk-metrics" -> ok()
            "/check-status" -> decide(request["clientInfo"]!!.jsonObject, exchange)
            "/init-force" -> {
                val jobId = UUID.randomUUID().toString()
                jobs[jobId] = request["clientInfo"]!!.jsonObject
                buildJsonObject { put("jobId", jobId); put("debugInfo", debugInfo()) }
            }
            "/force-result" -> {
                val clientInfo = jobs.remove(request.string("jobId"))
                if (clientInfo == null) {
                    buildJsonObject { put("jobStatus", "FAILED"); put("debugInfo", debugInfo()) }
                } else {
                    buildJsonObject { put("jobStatus", "COMPLETED"); put("data", decide(clientInfo, exchange)); put("debugInfo", debugInfo()) }
                }
            }
            "/missing-requests" -> {
                val requestId = request["clientInfo"]!!.jsonObject.string("requestId")!!
                if (clientSideDenies.putIfAbsent(requestId, request) != null) return respond(exchange, 409, """{"error":"deny already known"}""")
                ok()
            }
            "/jurisdiction-area" -> {
                val gps = request["gpsItems"]!!.jsonArray.firstOrNull()?.jsonObject
                val inside = gps?.let { g -> areas.filter { it.contains(g["latitudeE6"]!!.jsonPrimitive.int / 1e6, g["longitudeE6"]!!.jsonPrimitive.int / 1e6) } }.orEmpty()
                buildJsonObject {
                    inside.firstOrNull()?.let { put("preferableArea", it.json()) }
                    put("candidateAreas", JsonArray(inside.drop(1).map { it.json() }))
                }
            }
            "/jurisdiction-area-dictionary" -> buildJsonObject { put("jurisdictionAreas", JsonArray(areas.map { it.json() })); put("debugInfo", debugInfo()) }
            "/game-types" -> {
                val areaId = (request["jurisdictionArea"] as? JsonObject)?.string("id")
                val types = areas.filter { areaId == null || it.id == areaId }.flatMap { it.gameTypes }.distinct()
                buildJsonObject { put("gameTypes", JsonArray(types.map { JsonPrimitive(it) })); put("debugInfo", debugInfo()) }
            }
            "/sign-logs" -> buildJsonObject {
                put("responseList", JsonArray(request["requestList"]!!.jsonArray.map {
                    buildJsonObject { put("link", "$url/v1/logs?di=${it.jsonObject.string("deviceId")}"); put("expirationDate", "2100-01-01") }
                }))
            }
            else -> return respond(exchange, 404, """{"error":"no such endpoint"}""")
        }
        respond(exchange, 200, answer.toString())
    }

    /** ALLOWED when the device's newest GPS fix lies in the requested area, else DENIED with the reason. */
    private fun decide(clientInfo: JsonObject, exchange: HttpExchange): JsonObject {
        val areaId = (clientInfo["jurisdictionArea"] as? JsonObject)?.string("id") ?: exchange.requestHeaders.getFirst("x-ja-id")
        val area = areas.firstOrNull { it.id == areaId }
        val gps = lastGps[clientInfo.string("deviceId")]
        val error: Pair<Int, String>? = when {
            gps == null -> 3002 to "No location was received from the device"
            area == null -> 3003 to "Unknown jurisdiction area"
            !area.contains(gps.first, gps.second) -> 3001 to "The device is outside ${area.name}"
            else -> null
        }
        val requestId = clientInfo.string("requestId")
        val jwt = "jwt." + (requestId ?: "") + if (error == null) ".allowed" else ".denied"
        exchange.responseHeaders.add("xpoint-jwt", jwt)
        return buildJsonObject {
            put("requestId", requestId)
            put("status", if (error == null) "ALLOWED" else "DENIED")
            put("errors", buildJsonArray {
                error?.let { (code, text) -> add(buildJsonObject { put("code", code); put("description", text); put("shortSummary", text) }) }
            })
            put("nextCheckInterval", if (error == null) nextCheckInterval else 0)
            put("nextCheckType", if (error == null) "INTERVAL" else "FORCE")
            put("userId", clientInfo.string("userId"))
            area?.let { put("jurisdictionArea", it.json()) }
            gps?.let { put("latitude", it.first); put("longitude", it.second) }
            put("debugInfo", debugInfo())
        }
    }

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    private fun Area.json() = buildJsonObject { put("id", id); put("name", name) }
    private fun debugInfo() = buildJsonObject { put("backendVersion", "stand-in") }
    private fun ok() = buildJsonObject { put("debugInfo", debugInfo()) }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        /** The SDK's setting (system property) for its fixed hosts. */
        const val HOST_SETTING = "tech.solnovia.host"
    }
}
