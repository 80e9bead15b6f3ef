/*
 * Syncs one delayed onboarding. It loads the entity's module, maps it through SyncSessionMapper,
 * syncs the resulting flow config, and then finishes the onboarding.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class DelayedOnboardingSync(
    private val handler: SyncDelayedOnboardingHandler
) : (DelayedOnboardingEntity) -> CompletableSource {

    override fun invoke(entity: DelayedOnboardingEntity): CompletableSource {
        return handler.getDelayedOnboardingModule(entity)
            .flatMap(SyncSessionMapper(handler))
            .flatMapCompletable(FlowConfigCompletable(handler))
            .andThen(Completable.defer {
                handler.finishOnboarding(entity)
            })

    }
}
