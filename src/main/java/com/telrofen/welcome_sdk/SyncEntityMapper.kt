/*
 * Wraps SyncDelayedOnboardingHandler.syncModule as a Kotlin function, so each EntitySynchronizer
 * can be mapped to the CompletableSource that syncs it.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import io.reactivex.CompletableSource

/** @suppress */
internal class SyncEntityMapper(
    private val handler: SyncDelayedOnboardingHandler
) : Function1<EntitySynchronizer<out Any>, CompletableSource> {
    override fun invoke(
        entity: EntitySynchronizer<out Any>
    ): CompletableSource {
        return handler.syncModule(entity)
    }
}
