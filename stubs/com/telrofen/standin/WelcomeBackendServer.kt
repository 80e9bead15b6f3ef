// Stand-in server (loopback only; port from the system property welcome.server.port, 0 = any free
// port) for the ID-verification backend that com.telrofen.welcome_sdk's NetworkService calls. It keeps
// its own state: the sessions it started and, per session, the documents uploaded and signed.
// Each path is the name of the SDK method that calls it (NetworkService, RemoteDataSource); the session travels in the
// token header.
//   POST startOnboarding  {token} or {configurationId} -> {token, interviewId}  (a new session, also kept under its token);
//   POST resumeOnboarding {interviewId} of a started session -> its token again
//   PUT/POST upload/<session>/<name>            -> adds an unsigned document to the session
//   GET  getUploadUrl                        -> {url}, a new upload/<session>/<name> (token)
//   GET  getUnsignedDocuments|getSignedDocuments -> {documents: [{name, url}]}          (token)
//   POST signDocument     {documents: [names]} -> {success}: true when all were unsigned (token)
//   POST add<Field>, sendGeolocation, sendDeviceInfo, sendSignature, sendDocumentScan/<type>/<side>  {values} or a file
//                    -> {isSuccess: true}; the values (a file's size) are kept per session under the path (token)
//   POST uploadIdScan|sendBackIdScan {base64Image} -> {classification: a document stands out, glare: 100 - % glared pixels,
//                    sharpness: the sharpest edge in %, isReadable}; kept per session like the other fields (token)
//   GET  fetchConsent   ?regulationType&language&type -> the consent published for them, with its id (token)
//   POST processCustomWatchlist                -> {isSuccess: the name the session added is on no watchlist} (token)
//   POST processAntifraud                      -> {result: PASS, or FAIL when no name was added or another session added the same} (token)
//   POST processGovernmentValidation       -> {success: the CURP the session added is in the population register} (token)
//   POST processId               {queueName} -> {success: true}; the session's ID counts as processed (token)
//   GET  getOcrData                          -> what the processing read: the name the session added as the full name;
//                                               404 until the ID is processed (token)
//   POST validateRfc             {rfc}       -> {isValid: the RFC's format holds, verified: the RFC is registered} (token)
//   GET  getCustomConfig                       -> the custom config the operator set for the session's configuration id (token)
//   POST submitEkycForm|requestEkyb {fields}            -> {success: the form has fields and every one is filled}; the fields are kept (token)
//   POST submitDynamicForm {formId, formData, interviewId} -> {isSuccess: the interview is the session's}; the answer is kept (token)
//   POST updateIdInfo    {idInfo, enabled}   -> {isSuccess: true}; the ID data the user reviewed is kept per session (token)
//   POST videoSelfieCompareFrontId {id: base64 photo} -> {score: likeness to the session's front photo (0..1, on a
//                    32x32 brightness grid), isMatch: score >= 0.8}; 404 before a front photo (token)
//   POST videoSelfieCompareFrontIdOcr {id: the text read} -> {isSuccess: it holds the name the session added} (token)
package com.telrofen.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class WelcomeBackendServer : AutoCloseable {
    private class Session(
        val unsigned: MutableList<String> = mutableListOf(),
        val signed: MutableList<String> = mutableListOf(),
        val added: MutableMap<String, JSONObject> = ConcurrentHashMap(),
        val configurationId: String = "",
        val formAnswers: MutableMap<String, String> = ConcurrentHashMap(),
        val photos: MutableMap<String, java.awt.image.BufferedImage> = ConcurrentHashMap(),
    )

    private val sessions = ConcurrentHashMap<String, Session>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val registeredRfcs = ConcurrentHashMap.newKeySet<String>()
    private val consents = ConcurrentHashMap<List<String?>, JSONObject>()
    private val watchlist = ConcurrentHashMap.newKeySet<String>()
    private val registeredCurps = ConcurrentHashMap.newKeySet<String>()
    private val processedIds = ConcurrentHashMap.newKeySet<Session>()
    private val customConfigs = ConcurrentHashMap<String, JSONObject>()
    private val server = HttpServer.create(
        InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("welcome.server.port", 0)), 0
    )

    /** The API's base URL, for IncodeWelcome.Builder's apiUrl. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        for (start in listOf("startOnboarding", "resumeOnboarding")) server.createContext("/$start") { exchange ->
            val request = body(exchange)
            // A known interview is resumed with the token it was given.
            request.optString("interviewId").takeIf { it.isNotBlank() }?.let { resumed ->
                val token = tokens[resumed] ?: return@createContext send(exchange, 401, JSONObject())
                return@createContext send(exchange, 200, JSONObject().put("token", token).put("interviewId", resumed))
            }
            // The SDK's session start sends the external token; the repository's onboarding start sends a
            // configuration id, for which a new token is issued.
            val token = request.optString("token").ifBlank {
                if (request.optString("configurationId").isBlank()) "" else UUID.randomUUID().toString()
            }
            if (token.isBlank()) return@createContext send(exchange, 401, JSONObject())
            val interviewId = UUID.randomUUID().toString()
            sessions[interviewId] = Session(configurationId = request.optString("configurationId")).also { sessions[token] = it }
            tokens[interviewId] = token
            send(exchange, 200, JSONObject().put("token", token).put("interviewId", interviewId))
        }
        server.createContext("/upload/") { exchange ->
            val (id, name) = exchange.requestURI.path.removePrefix("/upload/").split('/', limit = 2)
            val session = sessions[id] ?: return@createContext send(exchange, 404, JSONObject())
            session.unsigned += name
            send(exchange, 200, JSONObject())
        }
        for (call in listOf("getUploadUrl", "getUnsignedDocuments", "getSignedDocuments", "signDocument")) server.createContext("/$call") { exchange ->
            val id = exchange.requestHeaders.getFirst("token")
            val session = sessions[id] ?: return@createContext send(exchange, 401, JSONObject())
            when (call) {
                "getUploadUrl" -> send(exchange, 200, JSONObject().put("url", "${baseUrl}upload/$id/${UUID.randomUUID()}.pdf"))
                "getUnsignedDocuments" -> send(exchange, 200, documents(id, session.unsigned))
                "getSignedDocuments" -> send(exchange, 200, documents(id, session.signed))
                "signDocument" -> {
                    val array = body(exchange).optJSONArray("documents") ?: JSONArray()
                    val names = (0 until array.length()).map { array.getString(it) }
                    val signed = names.isNotEmpty() && session.unsigned.containsAll(names)
                    if (signed) {
                        session.unsigned -= names.toSet()
                        session.signed += names
                    }
                    send(exchange, 200, JSONObject().put("success", signed))
                }
                else -> send(exchange, 404, JSONObject())
            }
        }
        // What the steps add is kept by the call's path; a path that is no call of these is unknown.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            if (!path.startsWith("add") && path.substringBefore('/') !in KEPT) return@createContext send(exchange, 404, JSONObject())
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val added = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/json")) {
                body(exchange)
            } else {
                JSONObject().put("bytes", exchange.requestBody.readBytes().size)
            }
            session.added[path] = added
            send(exchange, 200, JSONObject().put("isSuccess", true))
        }
        // The ID sides: the photo is judged as it came (a document that stands out from the border, the
        // share of glared pixels, the sharpest edge) and the judgement is kept for the session.
        for ((call, side) in listOf("uploadIdScan" to "front", "sendBackIdScan" to "back")) server.createContext("/$call") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val bytes = java.util.Base64.getDecoder().decode(body(exchange).optString("base64Image"))
            val image = javax.imageio.ImageIO.read(bytes.inputStream())
                ?: return@createContext send(exchange, 400, JSONObject())
            val luma = Array(image.height) { y -> IntArray(image.width) { x -> luma(image.getRGB(x, y)) } }
            val border = luma[0][0]
            val document = luma.any { row -> row.any { Math.abs(it - border) > 40 } }
            val glared = luma.sumOf { row -> row.count { it > 250 } } * 100 / (image.width * image.height)
            val edge = luma.maxOf { row -> (1 until row.size).maxOfOrNull { Math.abs(row[it] - row[it - 1]) } ?: 0 }
            val scan = JSONObject().put("classification", document).put("glare", 100 - glared)
                .put("sharpness", edge * 100 / 255).put("isReadable", document && edge * 100 / 255 >= 20)
            session.added[call] = scan
            session.photos[side] = image
            send(exchange, 200, scan)
        }
        server.createContext("/fetchConsent") { exchange ->
            session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val consent = consents[listOf(query["regulationType"], query["language"], query["type"])]
                ?: return@createContext send(exchange, 404, JSONObject())
            send(exchange, 200, consent)
        }
        server.createContext("/processCustomWatchlist") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val name = session.added["addName"]?.optString("name")
            send(exchange, 200, JSONObject().put("isSuccess", name != null && name !in watchlist))
        }
        server.createContext("/processAntifraud") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val name = session.added["addName"]?.optString("name")
            val repeated = sessions.values.distinct().any { it !== session && it.added["addName"]?.optString("name") == name }
            send(exchange, 200, JSONObject().put("result", if (name != null && !repeated) "PASS" else "FAIL"))
        }
        server.createContext("/processGovernmentValidation") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            send(exchange, 200, JSONObject().put("success", session.added["addCurp"]?.optString("curp") in registeredCurps))
        }
        server.createContext("/processId") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            processedIds += session
            send(exchange, 200, JSONObject().put("success", true))
        }
        server.createContext("/getOcrData") { exchange ->
            val session = session(exchange)?.takeIf { it in processedIds }
                ?: return@createContext send(exchange, 404, JSONObject())
            send(exchange, 200, JSONObject().put("fullName", session.added["addName"]?.optString("name"))
                .put("addressFields", JSONObject()))
        }
        server.createContext("/validateRfc") { exchange ->
            session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val rfc = body(exchange).optString("rfc")
            val valid = RFC.matches(rfc)
            send(exchange, 200, JSONObject().put("isValid", valid).put("verified", valid && rfc in registeredRfcs))
        }
        for (check in listOf("submitEkycForm", "requestEkyb")) server.createContext("/$check") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val fields = body(exchange).optJSONObject("fields") ?: JSONObject()
            session.added[check] = fields
            val filled = fields.keySet().all { fields.optString(it).isNotBlank() }
            send(exchange, 200, JSONObject().put("success", fields.length() > 0 && filled))
        }
        server.createContext("/submitDynamicForm") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val request = body(exchange)
            val own = sessions[request.optString("interviewId")] === session
            if (own) session.formAnswers[request.optString("formId")] = request.optString("formData")
            send(exchange, 200, JSONObject().put("isSuccess", own))
        }
        server.createContext("/updateIdInfo") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            session.added["updateIdInfo"] = body(exchange)
            send(exchange, 200, JSONObject().put("isSuccess", true))
        }
        server.createContext("/videoSelfieCompareFrontId") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val front = session.photos["front"]?.let(::grid) ?: return@createContext send(exchange, 404, JSONObject())
            val bytes = java.util.Base64.getDecoder().decode(body(exchange).optString("id"))
            val shown = javax.imageio.ImageIO.read(bytes.inputStream())?.let(::grid)
                ?: return@createContext send(exchange, 400, JSONObject())
            val difference = front.indices.sumOf { Math.abs(front[it] - shown[it]) } / (255.0 * front.size)
            val score = Math.round((1 - difference) * 100) / 100.0
            send(exchange, 200, JSONObject().put("score", score).put("isMatch", score >= 0.8))
        }
        server.createContext("/videoSelfieCompareFrontIdOcr") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            val name = session.added["addName"]?.optString("name")
            val text = body(exchange).optString("id")
            send(exchange, 200, JSONObject().put("isSuccess", !name.isNullOrBlank() && text.contains(name, ignoreCase = true)))
        }
        server.createContext("/getCustomConfig") { exchange ->
            val session = session(exchange)
                ?: return@createContext send(exchange, 401, JSONObject())
            send(exchange, 200, customConfigs[session.configurationId] ?: JSONObject())
        }
        server.start()
    }

    /** Sets the custom config (the device-risk settings among them) that sessions of [configurationId] get. */
    fun setCustomConfig(configurationId: String, config: Map<String, Any?>) {
        customConfigs[configurationId] = JSONObject(config)
    }

    /** The answers the interview gave to the dynamic forms, by question id. */
    fun formAnswers(interviewId: String): Map<String, String> = sessions[interviewId]?.formAnswers.orEmpty()

    /** What the session sent last to [call] (the path), or null. */
    fun added(interviewId: String, call: String): JSONObject? = sessions[interviewId]?.added?.get(call)

    /** Enters [curp] in the population register the government validation consults. */
    fun registerCurp(curp: String) {
        registeredCurps += curp
    }

    /** Puts [name] on the operator's custom watchlist. */
    fun watch(name: String) {
        watchlist += name
    }

    /** Publishes the consent text users of [regulationType] in [language] are asked for; returns its id. */
    fun publishConsent(regulationType: String, language: String, type: String, title: String, text: String): String {
        val id = UUID.randomUUID().toString()
        consents[listOf(regulationType, language, type)] =
            JSONObject().put("machineLearningConsentId", id).put("title", title).put("consentText", text)
        return id
    }

    /** Enters [rfc] in the tax authority's register the RFC check consults. */
    fun registerRfc(rfc: String) {
        registeredRfcs += rfc
    }

    /** Starts a session as startOnboarding does, for a caller that holds its id already. */
    fun openSession(interviewId: String) {
        sessions[interviewId] = Session()
    }

    /** The session the request's token header names, or null. */
    private fun session(exchange: HttpExchange): Session? = sessions[exchange.requestHeaders.getFirst("token")]

    private fun documents(id: String, names: List<String>) = JSONObject().put(
        "documents", JSONArray(names.map { JSONObject().put("name", it).put("url", "${baseUrl}upload/$id/$it") })
    )

    /** The image's brightness on a 32x32 grid, row by row. */
    private fun grid(image: java.awt.image.BufferedImage): IntArray = IntArray(32 * 32) {
        luma(image.getRGB(it % 32 * image.width / 32, it / 32 * image.height / 32))
    }

    private fun luma(rgb: Int): Int = ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000

    private fun body(exchange: HttpExchange): JSONObject =
        exchange.requestBody.readBytes().decodeToString().let { if (it.isBlank()) JSONObject() else JSONObject(it) }

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    private companion object {
        // The calls besides add<Field> whose values are kept.
        val KEPT = setOf("sendGeolocation", "sendDeviceInfo", "sendSignature", "sendDocumentScan")

        // A person's or a company's RFC: 4 or 3 letters, the date yymmdd, a 3-character check code.
        val RFC = Regex("[A-ZÑ&]{3,4}[0-9]{6}[A-Z0-9]{3}")
    }
}
