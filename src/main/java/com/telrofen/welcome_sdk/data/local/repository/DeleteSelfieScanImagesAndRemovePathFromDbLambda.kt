package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

// Clears the stored image path of the scan and writes the entity back to the database.
internal class DeleteSelfieScanImagesAndRemovePathFromDbLambda(private val repository: DelayedOnboardingRepository) : (SelfieScanEntity) -> CompletableSource {
    override fun invoke(entity: SelfieScanEntity): CompletableSource {

        fun delete(entity: SelfieScanEntity): Completable {
            // Only session is set to null. All other fields are copied from the input and written
            // back, and the passed entity itself is left unchanged.
            return database(repository).selfieScanDao().update(
                entity.copy(singleScanResult = null)
            )
        }

        return delete(entity)
    }
}
