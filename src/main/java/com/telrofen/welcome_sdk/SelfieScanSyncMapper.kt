/*
 * Adapts one selfie scan into a face match synchronizer, binding the handler, repository component
 * and face match entity at construction so the instance can be passed to flatMap as a function.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import io.reactivex.MaybeSource

internal class SelfieScanSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val faceMatchEntity: FaceMatchEntity
) : Function1<SelfieScanEntity, MaybeSource<out FaceMatchSynchronizer>> {

    override fun invoke(selfieEntity: SelfieScanEntity): MaybeSource<out FaceMatchSynchronizer> {
        // The handler decides whether a synchronizer is emitted; this class only forwards its
        // three inputs.
        val invoke = handler.getFaceMatchSynchronizerConditionally(component, selfieEntity, faceMatchEntity)
        return invoke
    }
}
