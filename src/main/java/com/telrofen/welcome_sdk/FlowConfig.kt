package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.Modules

/** A workflow's modules in order, and the tag it is stored under. */
class FlowConfig(
    val flowTag: String?,
    val allModules: List<BaseModule>
) {
    /** How many of the flow's steps capture with the camera (ID, document, selfie). */
    val cameraStep: Int
        get() = allModules.count {
            it.module == Modules.ID || it.module == Modules.DOCUMENT_CAPTURE || it.module == Modules.SELFIE
        }

    /** The row this flow is stored under in the delayed-onboarding database. */
    fun toFlowConfigEntity(): FlowConfigEntity = FlowConfigEntity(0L, flowTag)
}
