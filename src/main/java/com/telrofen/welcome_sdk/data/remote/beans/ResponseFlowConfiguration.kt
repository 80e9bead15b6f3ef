package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the flow configuration call. */
class ResponseFlowConfiguration(val flowId: String? = null)
