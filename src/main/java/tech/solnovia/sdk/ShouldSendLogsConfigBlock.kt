package tech.solnovia.sdk

import io.ktor.client.HttpClientConfig

internal object ShouldSendLogsConfigBlock : (HttpClientConfig<*>) -> Unit {
    override fun invoke(p1: HttpClientConfig<*>) {
        // Non-2xx responses are returned to the caller instead of throwing.
        p1.expectSuccess = false
    }
}
