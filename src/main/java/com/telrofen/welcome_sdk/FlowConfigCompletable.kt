/*
 * Turns a flow config into a completable. It fetches the flow modules stored for the config's id
 * and syncs them through FlowModulesCompletable, so the result completes only when that sync does.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import io.reactivex.CompletableSource

internal class FlowConfigCompletable(
    private val handler: SyncDelayedOnboardingHandler
) : (FlowConfigEntity) -> CompletableSource {

    override fun invoke(entity: FlowConfigEntity): CompletableSource {
        val extractDateOfExpiryObservable = handler.getFlowModules(entity.id)
        val flowModulesCompletable = FlowModulesCompletable(handler)
        return extractDateOfExpiryObservable.flatMapCompletable(flowModulesCompletable)
    }
}
