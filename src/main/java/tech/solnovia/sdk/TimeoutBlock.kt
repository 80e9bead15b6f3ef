/*
 * Sets one fixed timeout, in milliseconds, for the whole request through Ktor's per-request
 * HttpTimeout capability.
 */
package tech.solnovia.sdk

import io.ktor.client.plugins.HttpTimeout

internal class TimeoutBlock(private val timeout: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = timeout
    }
}
