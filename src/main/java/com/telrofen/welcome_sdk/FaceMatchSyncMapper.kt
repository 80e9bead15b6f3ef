/*
 * Turns one face match entity into a Maybe of its synchronizer by loading the selfie scans stored
 * for the flow module and passing each to a SelfieScanSyncMapper, which asks the handler whether
 * to build one.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer

import io.reactivex.MaybeSource

internal class FaceMatchSyncMapper(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModule: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler
) : Function1<FaceMatchEntity, MaybeSource<out FaceMatchSynchronizer>> {

    override fun invoke(faceMatchEntity: FaceMatchEntity): MaybeSource<out FaceMatchSynchronizer> {
        // The lookup uses the module id of the flow module given at construction, not any field of
        // the face match entity.
        val selfieScans = component.selfieScanModuleRepository
            .getSelfieScan(flowModule.moduleId)
        val mapper = SelfieScanSyncMapper(handler, component, faceMatchEntity)
        // Each stored selfie scan of this module is paired with the face match entity
        val invoke = selfieScans.flatMap { selfieScan -> mapper(selfieScan) }
        return invoke
    }
}
