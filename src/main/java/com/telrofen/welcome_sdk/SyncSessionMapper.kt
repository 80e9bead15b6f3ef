/*
 * Starts session setup on the handler for a flow-config and session-config pair. It exposes the
 * outcome as a MaybeSource by converting setupSession's result with toMaybe, then moves downstream
 * signals onto the io scheduler.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers

/** @suppress */
internal class SyncSessionMapper(
    private val handler: SyncDelayedOnboardingHandler
) : Function1<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
        MaybeSource<out FlowConfigEntity>> {
    override fun invoke(
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): MaybeSource<out FlowConfigEntity> {
        return handler.setupSession(pair)
            .toMaybe()
            .observeOn(Schedulers.io())
    }
}
