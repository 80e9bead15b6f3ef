package com.cylanix.android.awgeolocation.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the geolocation backend (no public build of it exists), on a loopback port. It
 * issues GeoComply licences per region and product, decides a submitted geopacket by the
 * location it carries against the region's area (inside: a signed JWT; outside: a rejection with
 * troubleshooters), stores JWTs, tells the caller's address, and hands out the Xpoint client key.
 * Calls without the client's basic auth get 401 "Basic", calls for a user without a user token
 * 401 "FDToken". The SDK reaches it through the Dev environment's setting awgeolocation.dev.apiUrl = [url].
 */
class GeolocationApiStandIn(port: Int = 0) {
    /** A region's area, a rectangle in degrees. */
    data class Area(val region: String, val latMin: Double, val latMax: Double, val lonMin: Double, val lonMax: Double) {
        fun contains(lat: Double, lon: Double) = lat in latMin..latMax && lon in lonMin..lonMax
    }

    private data class License(val region: String, val product: String, val expires: Long)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://localhost:${server.address.port}/"

    val areas = CopyOnWriteArrayList<Area>()
    /** How long a licence, and a JWT, stay valid. */
    @Volatile var licenseLifetimeMillis = 3_600_000L
    @Volatile var jwtLifetimeMillis = 3_600_000L
    /** The address the backend sees the device at; by default the connection's own. */
    @Volatile var publicAddress: String? = null
    @Volatile var xpointClientKey: String? = null
    /** Every request: method, path and body. */
    val requests = CopyOnWriteArrayList<Triple<String, String, String>>()
    /** JWTs stored, by "state/product". */
    val storedJwts = ConcurrentHashMap<String, String>()

    private val licenses = ConcurrentHashMap<String, License>()
    private val secret = UUID.randomUUID().toString()

    init {
        server.createContext("/") { exchange ->
            runCatching { handle(exchange) }.onFailure {
                respond(exchange, 500, JSONObject().put("errors", JSONArray().put(JSONObject().put("code", "500").put("message", it.toString()))))
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        requests += Triple(method, path, body)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val basic = exchange.requestHeaders.getFirst("Authorization")
        if (basic == null || !basic.startsWith("Basic ") || decodeBasicUser(basic).isBlank()) {
            exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"geolocation\"")
            return respond(exchange, 401, error("CLIENT_UNAUTHORISED", "Client token missing"))
        }
        val userToken = exchange.requestHeaders.getFirst("X-Auth-Token")
        val parts = path.split('/').filter { it.isNotEmpty() }
        when {
            method == "GET" && path == "/client/connection-info" ->
                respond(exchange, 200, JSONObject().put("ip_address", publicAddress ?: exchange.remoteAddress.address.hostAddress))
            method == "GET" && path == "/xpoint/key" ->
                xpointClientKey?.let { respond(exchange, 200, JSONObject().put("xpoint-client-key", it)) }
                    ?: respond(exchange, 404, error("NO_KEY", "No Xpoint key"))
            userToken.isNullOrBlank() -> {
                exchange.responseHeaders.add("WWW-Authenticate", "FDToken realm=\"geolocation\"")
                respond(exchange, 401, error("USER_UNAUTHORISED", "User token missing"))
            }
            method == "GET" && path == "/geolocation/vendors/parameters" -> vendorParameters(exchange, query.toMap())
            parts.size == 4 && parts[0] == "geocomply" && parts[1] == "license" -> license(exchange, method, parts[2], parts[3], body)
            method == "POST" && path == "/geocomply/submit" -> submit(exchange, JSONObject(body))
            method == "POST" && path == "/geocomply/jwt/store" -> {
                val json = JSONObject(body)
                if (verify(json.getString("jwt")) == null) return respond(exchange, 400, error("INVALID_JWT", "JWT not issued here"))
                storedJwts["${json.getString("state")}/${json.getString("product")}"] = json.getString("jwt")
                respond(exchange, 200, JSONObject().put("jwt", json.getString("jwt")))
            }
            else -> respond(exchange, 404, error("NOT_FOUND", "$method $path"))
        }
    }

    private fun vendorParameters(exchange: HttpExchange, query: Map<String, String>) {
        val region = query["state"].orEmpty().uppercase()
        val product = query["product"].orEmpty()
        if (areas.none { it.region == region }) return respond(exchange, 404, error("REGION_NOT_SUPPORTED", "Region $region not supported"))
        val (license, expires) = issue(region, product)
        respond(exchange, 200, JSONObject().put("geolocation_vendor_parameters", JSONArray().put(
            JSONObject().put("state", region).put("product", product).put("shadow_vendors", JSONArray())
                .put("primary_vendor", "GEOCOMPLY")
                .put("vendors", JSONObject().put("geocomply", JSONObject().put("license", license).put("expiry_date", iso(expires))))
        )))
    }

    private fun license(exchange: HttpExchange, method: String, region: String, product: String, body: String) {
        val state = region.uppercase()
        if (areas.none { it.region == state }) return respond(exchange, 404, error("REGION_NOT_SUPPORTED", "Region $state not supported"))
        if (method == "POST") {
            val old = JSONObject(body).optString("license")
            val held = licenses[old]
            if (held == null || held.region != state || held.product != product) {
                return respond(exchange, 400, error("UNKNOWN_LICENSE", "Licence to renew not issued here"))
            }
            licenses.remove(old)
        }
        val (license, expires) = issue(state, product)
        respond(exchange, 200, JSONObject().put("license", license).put("expiry_date", iso(expires)).put("state", state).put("product", product))
    }

    private fun submit(exchange: HttpExchange, body: JSONObject) {
        val state = body.getString("state").uppercase()
        val product = body.getString("product")
        val packet = runCatching { JSONObject(String(Base64.getDecoder().decode(body.getString("geopacket")))) }.getOrNull()
            ?: return respond(exchange, 400, error("DECRYPTION_FAILED", "Geopacket unreadable"))
        val license = licenses[packet.optString("license")]
        if (license == null || license.region != state || license.product != product || license.expires <= System.currentTimeMillis()) {
            return respond(exchange, 400, error("INVALID_LICENSE", "Geopacket made with a licence not valid for $state/$product"))
        }
        val area = areas.firstOrNull { it.region == state }
            ?: return respond(exchange, 400, error("REGION_NOT_SUPPORTED", "Region $state not supported"))
        val lat = packet.getDouble("latitude")
        val lon = packet.getDouble("longitude")
        if (!area.contains(lat, lon)) {
            return respond(exchange, 200, JSONObject()
                .put("message", "You are outside $state")
                .put("errors", JSONArray().put(JSONObject()
                    .put("title", "Failed to verify location")
                    .put("message", "Your location ($lat, $lon) is outside the permitted area of $state")
                    .put("rule", "blocked_area")
                    .put("retry", true)
                    .put("help", "https://help.geolocation.example/blocked-area"))))
        }
        val customFields = packet.optJSONObject("customFields") ?: JSONObject()
        val exp = (System.currentTimeMillis() + jwtLifetimeMillis) / 1000
        respond(exchange, 200, JSONObject().put("jwt", sign(JSONObject()
            .put("jti", UUID.randomUUID().toString())
            .put("sub", packet.optString("userId"))
            .put("session_id", customFields.optString("session_id"))
            .put("state", state).put("product", product)
            .put("lat", lat).put("lon", lon)
            .put("exp", exp))))
    }

    private fun issue(region: String, product: String): Pair<String, Long> {
        val license = "gc-$region-$product-${UUID.randomUUID()}"
        val expires = System.currentTimeMillis() + licenseLifetimeMillis
        licenses[license] = License(region, product, expires)
        return license to expires
    }

    private fun sign(payload: JSONObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(payload.toString().toByteArray())
        return unsigned + "." + encoder.encodeToString(MessageDigest.getInstance("SHA-256").digest((unsigned + secret).toByteArray()))
    }

    /** The payload of a JWT this server signed, else null. */
    fun verify(jwt: String): JSONObject? {
        val parts = jwt.split('.')
        if (parts.size != 3) return null
        val expected = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest((parts[0] + "." + parts[1] + secret).toByteArray()))
        return if (expected == parts[2]) JSONObject(String(Base64.getUrlDecoder().decode(parts[1]))) else null
    }

    private fun decodeBasicUser(header: String) =
        runCatching { String(Base64.getDecoder().decode(header.removePrefix("Basic ").trim())).substringBefore(':') }.getOrDefault("")

    private fun iso(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    private fun error(code: String, message: String) =
        JSONObject().put("errors", JSONArray().put(JSONObject().put("code", code).put("message", message)))

    private fun respond(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
