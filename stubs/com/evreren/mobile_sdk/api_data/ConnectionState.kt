// Stand-in for a part of the EvreRen anti-bot SDK that no registry serves (see README, stubs/).
package com.evreren.mobile_sdk.api_data

/** The SDK's view of its backend link, kept by ConnectionStateManager. */
internal enum class ConnectionState { UNKNOWN, CONNECTED, CONNECTION_ERROR, PINNING_ERROR }
