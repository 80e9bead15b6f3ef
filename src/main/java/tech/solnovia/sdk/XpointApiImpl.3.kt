package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.userAgent
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.XpointedLogger
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.AppItem
import tech.solnovia.dto.BatchedItems

class XpointApiImpl : XpointApi {

  companion object : XpointedLogger() {
    // take for granted http / https wire protocols
    private val MATCH_DEBUG_SERVER_API_HOST_REGEX = """^(http://|https://)(dev-|qa-)""".toRegex()
  }

  enum class EndpointType(val millisecond: Long) {
    SHORT(5 * 1000),
    PING(5 * 1000),
    LONG(15 * 1000)
  }

  private val currentTimeMillis: () -> Long
  private val requestFormatter =
      Json.plusStormTrusterSerializersModule { useArrayPolymorphism = false }

  private val clients = hashMapOf<EndpointType, HttpClient>()

  override suspend fun app(session: Session, items: BatchedItems<AppItem>): ApiResponse {
    val path = session.dataEndpointPrefix + "/app"
    val options = session.toOptions(endpointType = EndpointType.LONG)
    val domain = session.apiHost
    val ja = session.jurisdictionArea()?.id
    check(domain.startsWith("http://") || domain.startsWith("https://"))
    val start = currentTimeMillis()
    val raw = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(domain)
    var lastException: Throwable? = null
    for (i in 0..<options.maxAttempts) {
      // Rebuilt on each attempt because DomainService.switch may have changed the host.
      val url = DomainService.replaceHost(domain) + path
      try {
        if (raw && logger.config.minSeverity <= Severity.Debug) {
          logger.processLog(Severity.Debug, logger.tag, null, "[$url][>>] ${Json.encodeToJsonElement(items)}")
        }
        val body = requestFormatter.encodeToJsonElement(items)
        val client = getClient(options.endpointType)
        val response =
            client.request(url) {
              method = HttpMethod.Post
              contentType(ContentType.Application.Json)
              userAgent(options.userAgent)
              header("x-api-key", options.apiKeyHeader)
              header("x-ja-id", ja)
              setBody(body)
            }
        val result = response.body<ApiResponse>() to response.headers
        // Measured from before the first attempt, so it includes failed attempts and their 2 s
        // delays.
        val ms = currentTimeMillis() - start
        if (raw && logger.config.minSeverity <= Severity.Debug) {
          logger.processLog(Severity.Debug, logger.tag, null, "[$url][<<][${ms}ms] ${Json.encodeToJsonElement(result.first)}")
        }
        return result.first
      } catch (e: ClientRequestException) {
        throw e
      } catch (e: Exception) {
        if (e.isNSURLCancellationException()) {
          throw ServerTrustException()
        }
        if (e.isHostRelatedException()) {
          DomainService.switch()
        }
        logger.log("Client removed after exception: $e")
        // Closing and dropping the cached client makes the next attempt get a new one from
        // getClient.
        clients.remove(options.endpointType)?.close()
        if (e !is CancellationException) {
          if (e !is NullPointerException && logger.config.minSeverity <= Severity.Warn) {
            val msg = if (raw) "[$url][!!][${e.message}] ${Json.encodeToString(items)}" else "communication error"
            logger.processLog(Severity.Warn, logger.tag, e, msg)
          }
          // No delay after the final attempt.
          if (i != options.maxAttempts - 1) {
            try {
              delay(2.seconds)
            } catch (delayException: Exception) {
              if (logger.config.minSeverity <= Severity.Warn) {
                val msg = if (raw) "[$url][!!][${delayException.message}]" else "communication error"
                logger.processLog(Severity.Warn, logger.tag, delayException, msg)
              }
            }
          }
        }
        lastException = e
      }
    }
    // lastException is set on every failed attempt, so it is non-null here whenever at least one
    // attempt ran; with maxAttempts of 0 requireNotNull throws IllegalArgumentException.
    throw requireNotNull(lastException)
  }
}
