package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.userAgent
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.Loggable
import tech.solnovia.dto.CommonRequest
import tech.solnovia.dto.ForceCheckInitResponse
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

public class XpointApiImpl : XpointApi {
  private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }

  private val requestFormatter: Json = Json

  private val clients: HashMap<EndpointType, HttpClient> = HashMap()

  /**
   * Send a request to initialize on server side.
   *
   * @param session The current session.
   * @param request Required data, see [CommonRequest].
   * @return The server's response, see [ForceCheckInitResponse].
   * @throws ClientRequestException at once on a client error, ServerTrustException when the server
   * is not trusted, otherwise the error of the last failed attempt.
   */
  override suspend fun initForce(session: Session, request: CommonRequest): ForceCheckInitResponse {
    val options = session.toOptions(endpointType = EndpointType.SHORT)
    val host = session.apiHost
    val jaId = session.jurisdictionArea()?.id

    check(host.startsWith("http://") || host.startsWith("https://"))

    val startTime = currentTimeMillis()
    val verbose = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(host)

    val maxAttempts = options.maxAttempts
    var lastError: Throwable? = null

    repeat(maxAttempts) { i ->
      val requestHost = DomainService.replaceHost(host)
      val url = "$requestHost/init-force"

      try {
        if (verbose) logger.d { "[$url][>>] ${Json.encodeToJsonElement(request)}" }

        val element = requestFormatter.encodeToJsonElement(request)
        val response = getClient(options.endpointType).prepareRequest {
          this.url(url)
          contentType(ContentType.Application.Json)
          userAgent(options.userAgent)
          header("x-api-key", options.apiKeyHeader)
          header("x-ja-id", jaId)
          setBody(element)
          method = HttpMethod.Post
        }.execute()
        val result = response.body<ForceCheckInitResponse>() to response.headers
        // Measured from before the first attempt, so it includes earlier failed attempts and
        // pauses.
        val elapsed = currentTimeMillis() - startTime

        if (verbose) logger.d { "[$url][<<][${elapsed}ms] ${Json.encodeToJsonElement(result.first)}" }

        return result.first
      } catch (e: ClientRequestException) {
        // client errors are not retried
        throw e
      } catch (e: Exception) {
        lastError = e

        // Ends retrying at once; no further attempt is made.
        if (e.isNSURLCancellationException()) {
          throw ServerTrustException()
        } else if (e.isHostRelatedException()) {
          DomainService.switch()
        }

        logger.w("Client removed after exception: $e")
        // Any other failure discards and closes the cached client for this endpoint type.
        clients.remove(options.endpointType)?.close()

        // Cancellation is not rethrown: it skips logging and the pause, and the loop goes on.
        if (e !is CancellationException) {
          if (e !is NullPointerException) {
            logger.w(e) {
              if (verbose) "[$url][!!][${e.message}] ${Json.encodeToString(request)}" else "communication error"
            }
          }

          // No pause after the last attempt; with maxAttempts 3, pauses follow attempts 0 and 1
          // only.
          if (i != options.maxAttempts - 1) {
            try {
              delay(2.seconds)
            } catch (delayError: Exception) {
              logger.w(delayError) {
                if (verbose) "[$url][!!][${delayError.message}]" else "communication error"
              }
            }
          }
        }
      }
    }

    // Reached only when every attempt failed; with maxAttempts of zero no attempt runs, lastError
    // stays null and requireNotNull throws instead.
    throw requireNotNull(lastError)
  }

  enum class EndpointType(val millisecond: Long) {
    SHORT(5000), PING(5000), LONG(15000)
  }

  companion object : Loggable() {
    // Hosts of debug servers; only for these are requests and responses logged in detail.
    private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
  }
}
