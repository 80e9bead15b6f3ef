package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.modules.BaseModule

/** A workflow's modules in order, and the tag it is stored under. */
class FlowConfig(
    val flowTag: String?,
    val allModules: List<BaseModule>
)
