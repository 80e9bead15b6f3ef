/*
 * Installs a response check that turns non-2xx statuses into Ktor response exceptions. A 3xx
 * becomes a redirect error, a 429 or 5xx becomes a server error, and any other 4xx becomes a
 * client error. Statuses outside 300–599 pass without throwing. Only the 400–428 branch reads the
 * body into the message, and it also logs a warning for routing URLs.
 */
package tech.solnovia.sdk

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.request

internal object ResponseValidatorBlock : (HttpCallValidator.Config) -> Unit {
    override fun invoke(config: HttpCallValidator.Config) {
        config.validateResponse { response ->
            val statusCode = response.status.value
            when (statusCode) {
                in 300..399 -> throw RedirectResponseException(response, response.status.description)
                // 429 is reported as a server error
                429, in 500..599 -> throw ServerResponseException(response, response.status.description)
                in 400..428 -> {
                    val requestUrl = response.request.url.toString()
                    // Only requests whose full URL matches the routing pattern are logged. Of
                    // Server, X-Cache and Via, the log lists just the headers that are present,
                    // for example Server="a", Via="b".
                    if (XpointApiImpl.MATCH_ROUTING_URL_REGEX.matches(requestUrl)) {
                        XpointApiImpl.logger.w { "[$requestUrl][#] routing failed with status=${response.status} headers: ${listOf("Server", "X-Cache", "Via").mapNotNull { header -> response.headers[header]?.let { "$header=\"$it\"" } }.joinToString(", ")}" }
                    }
                    // Each body byte is turned into a char as is
                    throw ClientRequestException(response, response.status.description + ": " + response.readBytes().joinToString("") { it.toInt().toChar().toString() })
                }
                in 430..499 -> throw ClientRequestException(response, response.status.description)
            }
        }
    }
}
