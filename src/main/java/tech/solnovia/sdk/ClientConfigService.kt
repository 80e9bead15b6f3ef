/*
 * Abstract suspend contract for fetching a client's configuration and checking a client key
 * against a routing service URL.
 */
package tech.solnovia.sdk

public abstract class ClientConfigService {
    /**
     * The result type is nullable, the environment defaults to PROD and the metric collector may
     * be omitted.
     */
    public abstract suspend fun getClientConfig(
        clientKey: String,
        routingServiceUrl: String,
        environmentType: EnvironmentType = EnvironmentType.PROD,
        metricCollector: MetricCollector? = null,
    ): ClientConfig?

    public abstract suspend fun isClientKeyValid(
        clientKey: String,
        routingServiceUrl: String,
        environmentType: EnvironmentType = EnvironmentType.PROD,
        ignoreCache: Boolean = false,
    ): Boolean
}
