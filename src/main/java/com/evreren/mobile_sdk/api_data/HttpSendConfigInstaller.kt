/*
 * Raises HttpSend's per-call send limit to Int.MAX_VALUE for the retrying client.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpSend

internal object HttpSendConfigInstaller : (HttpSend.Config) -> Unit {
    override fun invoke(config: HttpSend.Config) {
        config.maxSendCount = Int.MAX_VALUE
    }
}
