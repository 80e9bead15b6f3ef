package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awgeolocation.callbackdata.Troubleshooter
import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.cylanix.android.awgeolocation.utils.RemoteDate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/** The device's address as the backend sees it. */
data class ConnectionInfoDoc(@SerializedName("ip_address") val ipAddress: String?)

/** Body of a licence renewal: the licence held now. */
data class GeoComplyLicenseBody(val license: String)

/**
 * A GeoComply licence for one region and product, valid until [expires] (no date: no known end).
 */
data class GeoComplyLicenseDoc(
    val license: String,
    val expires: RemoteDate?,
    val region: String,
    val product: String,
) {
    fun isExpired(now: Long = System.currentTimeMillis()) = expires != null && expires.time <= now
}

/** Reads {"license", "expiry_date", "state", "product"}. */
internal class GeoComplyLicenseDocParser : JsonDeserializer<GeoComplyLicenseDoc> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GeoComplyLicenseDoc {
        val doc = json?.takeIf { it.isJsonObject }?.asJsonObject ?: throw IllegalStateException("No licence in response")
        val license = doc.get("license")?.takeIf { !it.isJsonNull }?.asString
        if (license.isNullOrBlank()) throw IllegalStateException("No licence in response")
        return GeoComplyLicenseDoc(
            license,
            GsonProvider.customDateGsonInstance.fromJson(doc.get("expiry_date"), RemoteDate::class.java),
            doc.get("state")?.asString.orEmpty().uppercase(),
            doc.get("product")?.asString.orEmpty(),
        )
    }
}

/**
 * The backend's verdict on a geopacket: a JWT when the location passed, else the rejection
 * message and its troubleshooters.
 */
data class GeoComplyLocationDoc(
    val jwt: String?,
    val expires: RemoteDate?,
    val message: String?,
    val troubleshooters: List<Troubleshooter>,
) {
    val passed: Boolean
        get() = !jwt.isNullOrBlank()
}

/** Reads {"jwt"} or {"message", "errors": [LocationErrorMessage]}; the expiry is the JWT's "exp". */
internal class GeoComplyLocationDocParser : JsonDeserializer<GeoComplyLocationDoc> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GeoComplyLocationDoc {
        val doc = json?.takeIf { it.isJsonObject }?.asJsonObject ?: throw IllegalStateException("No location verdict in response")
        val jwt = doc.get("jwt")?.takeIf { !it.isJsonNull }?.asString
        val expires = JWTHandler.splitAndDecode(jwt)?.let { payload ->
            JsonParser.parseString(payload).asJsonObject.get("exp")?.asLong?.let { RemoteDate(it * 1000) }
        }
        val troubleshooters = doc.get("errors")?.takeIf { it.isJsonArray }?.asJsonArray?.map {
            val message = GsonProvider.simpleGsonInstance.fromJson(it, LocationErrorMessage::class.java)
            Troubleshooter(message.title ?: "", message)
        }.orEmpty()
        return GeoComplyLocationDoc(jwt, expires, doc.get("message")?.takeIf { !it.isJsonNull }?.asString, troubleshooters)
    }
}
