// Stand-in for a part of the EvreRen anti-bot SDK that no registry serves (see README, stubs/).
package com.evreren.mobile_sdk.configurations

/** Names of the request attributes the SDK's HTTP client reads. */
internal object ConfigKeys {
    const val REQUEST_CREATED_AT = 1
    const val RETRY_INTERVAL = 2
    const val REQUEST_DROP_AFTER = 3

    fun keyName(key: Int): String = when (key) {
        REQUEST_CREATED_AT -> "evreren.request.createdAt"
        RETRY_INTERVAL -> "evreren.request.retryInterval"
        REQUEST_DROP_AFTER -> "evreren.request.dropAfter"
        else -> throw IllegalArgumentException("Unknown config key $key")
    }
}
