/*
 * Syncs one flow config's modules one at a time in sorted order.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable

internal class FlowModulesCompletable(
    private val handler: SyncDelayedOnboardingHandler
) : (List<FlowModulesEntity>) -> CompletableSource {

    override fun invoke(list: List<FlowModulesEntity>): CompletableSource {

        // concatMapCompletable starts each module only after the previous one completes, and an
        // error stops the rest. An empty list completes at once.
        return Observable.fromIterable(list.sortedWith(FlowModulesSortComparator()))
            .concatMapCompletable(SyncFlowModulesMapper(handler))
    }
}
