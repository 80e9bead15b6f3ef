/*
 * Disables expectSuccess, so Ktor's built-in check doesn't throw on non-2xx statuses.
 */
package tech.solnovia.sdk

import io.ktor.client.HttpClientConfig

internal object SendLogsConfigBlock : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = false
    }
}
