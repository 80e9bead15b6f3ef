/*
 * Turns a Base64-encoded selfie image into one add-face response by calling the synchronizer's
 * repository with the entity's scan event data and capture type; it serves as a flatMap step.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.SingleSource

internal class AddFaceMapper(
    private val synchronizer: SelfieScanSynchronizer,
    private val entity: SelfieScanEntity
) : (String) -> SingleSource<ResponseAddFace> {
    override fun invoke(imageBase64: String): SingleSource<ResponseAddFace> = addFaceSingle(imageBase64)

    /**
     * firstOrError keeps only the first emission of the addFace stream; an empty stream ends in an
     * error instead of a value.
     */
    private fun addFaceSingle(imageBase64: String): SingleSource<ResponseAddFace> =
        SelfieScanSynchronizer.welcomeRepoOf(synchronizer)
            .addFace(imageBase64, entity.scanResultEventData, entity.captureType)
            .firstOrError()
}
