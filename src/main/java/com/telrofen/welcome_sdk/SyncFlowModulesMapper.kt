/*
 * Syncs one FlowModulesEntity. It asks the handler for the entity's module synchronizers and
 * passes each emitted synchronizer through syncModule, using flatMapCompletable, so the result
 * completes according to those sync completables.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

/** @suppress */
internal class SyncFlowModulesMapper(
    private val handler: SyncDelayedOnboardingHandler
) : Function1<FlowModulesEntity, CompletableSource> {
    override fun invoke(
        modules: FlowModulesEntity
    ): CompletableSource {
        // A single mapper instance is created per invoke and shared by every synchronizer emitted
        // for this entity.
        val syncEntity = SyncEntityMapper(handler)
        return handler.getModuleSynchronizer(modules)
            .flatMapCompletable { syncEntity(it) }
    }
}
