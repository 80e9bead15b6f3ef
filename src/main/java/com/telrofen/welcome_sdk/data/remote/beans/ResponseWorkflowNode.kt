package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the workflow node calls. */
class ResponseWorkflowNode(val nodeId: String? = null, val module: String? = null)
