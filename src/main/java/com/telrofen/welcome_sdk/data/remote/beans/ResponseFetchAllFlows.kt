package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the fetch-all-flows call. */
class ResponseFetchAllFlows(val flows: List<Flow> = emptyList())
