package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the flow indexes call. */
class ResponseFlowIndexes(val indexes: List<Int> = emptyList())
