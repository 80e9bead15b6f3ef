/*
 * Resolves a client's routing configuration and caches it per client key and routing URL for 30
 * seconds, keeping each loaded config together with how long its load took. On a cache miss,
 * getClientConfig calls load, which asks the routing API and parses the reply, turning any failure
 * into NO_CONFIG. If the result is NO_CONFIG, the environment's default host is used when it
 * answers a ping; otherwise an exception is thrown. isClientKeyValid runs this lookup and marks
 * connecting as finished or failed.
 */
package tech.solnovia.sdk

import logging.LoggerHolder
import kotlinx.coroutines.withContext
import tech.solnovia.CasMap
import tech.solnovia.dto.MetricType
import tech.solnovia.getOrPutExpiring
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

internal class ClientConfigServiceImpl(
    private val state: State,
    private val xpointApi: XpointApi,
    private val apiInteractionContext: CoroutineContext,
    private val pinger: Pinger,
    private val currentTimeMillis: () -> Long
) : ClientConfigService() {
    val cache: CasMap<Pair<String, String>, Pair<Pair<ClientConfig, Duration>, Long>> = CasMap.forCache()

    // Falls back to the environment's default host, but only if that host answers a ping.
    private suspend fun defaultConfig(
        clientKey: String,
        environmentType: EnvironmentType,
    ): ClientConfig? {
        // Any exception from the ping counts as an unreachable host.
        suspend fun serverResponseCheck() = runCatching {
            pinger.performPing(
                session = null,
                clientKey = clientKey,
                apiHost = environmentType.defaultHostURL
            )
        }.isSuccess

        // This ping function ignores both of its arguments and always pings the environment's
        // default host URL.
        val config = ClientConfig.empty(
            clientKey = clientKey,
            host = environmentType.defaultHostPrefix,
            pingFunction = { _, _ -> serverResponseCheck() },
            currentTimeMillis = currentTimeMillis,
            environmentType = environmentType
        )

        return if (serverResponseCheck()) config else null
    }

    private suspend fun load(
        clientKey: String,
        routingServiceUrl: String,
        environmentType: EnvironmentType
    ): Pair<ClientConfig, Duration> {
        // The timer starts before the context switch, so the measured time also covers dispatching
        // and parsing.
        val mark = TimeSource.Monotonic.markNow()

        val config = runCatching {
            val json = withContext(apiInteractionContext) {
                // The inner catch turns an API failure into null, which becomes NO_CONFIG; the
                // outer catch does the same for parse failures.
                runCatching {
                    xpointApi.resolveRoutedEnvironment(
                        clientKey,
                        routingServiceUrl
                    )
                }.getOrNull()
            }
            if (json == null) ClientConfig.NO_CONFIG
            else ClientConfig.parse(
                clientKey,
                json,
                pingFunction = { clientKey, destination ->
                    runCatching { pinger.performPing(session = null, clientKey = clientKey, apiHost = destination) }.isSuccess
                },
                currentTimeMillis,
                environmentType = environmentType
            )
        }.getOrElse { ClientConfig.NO_CONFIG }

        return Pair(config, mark.elapsedNow())
    }

    override suspend fun isClientKeyValid(
        clientKey: String,
        routingServiceUrl: String,
        environmentType: EnvironmentType,
        ignoreCache: Boolean
    ): Boolean {
        return try {
            // Any throwable here, including one thrown by finishConnecting, leads to
            // failConnecting and false.
            getClientConfig(clientKey, routingServiceUrl, environmentType)
            state.finishConnecting()
            true
        } catch (e: Throwable) {
            state.failConnecting()
            false
        }
    }

    override suspend fun getClientConfig(
        clientKey: String,
        routingServiceUrl: String,
        environmentType: EnvironmentType,
        metricCollector: MetricCollector?
    ): ClientConfig {
        // A NO_CONFIG result is cached like any other, so for 30 seconds later calls skip the
        // routing API and go straight to the default-host fallback.
        val (config, duration) = cache.getOrPutExpiring(
            Pair(clientKey, routingServiceUrl),
            ROUTING_CACHE_TIME,
            currentTimeMillis
        ) {
            load(
                clientKey,
                routingServiceUrl,
                environmentType
            )
        }
        // The duration is the one stored with the entry, so a cache hit reports the original load
        // time again.
        metricCollector?.addMeasurement(MetricType.ROUTE_SEND_TIME, duration.inWholeMilliseconds)

        if (config != ClientConfig.NO_CONFIG) {
            return config
        }

        return defaultConfig(clientKey, environmentType)
            ?: throw XpointSdkException("Failed to retrieve config for $clientKey")
    }

    private companion object : LoggerHolder() {
        val ROUTING_CACHE_TIME = 30.seconds
    }
}
