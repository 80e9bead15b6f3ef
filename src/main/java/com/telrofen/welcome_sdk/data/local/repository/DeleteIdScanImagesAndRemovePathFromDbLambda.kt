package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

// Clears the stored front and back image paths of the scan and writes the entity back to the database.
internal class DeleteIdScanImagesAndRemovePathFromDbLambda(private val repository: DelayedOnboardingRepository) : (IdScanEntity) -> CompletableSource {
    override fun invoke(entity: IdScanEntity): CompletableSource {

        fun delete(entity: IdScanEntity): Completable {
            // Front and back are nulled in one update, so the row is never written with just one
            // side cleared. The passed entity stays unchanged.
            return database(repository).idScanDao().update(
                entity.copy(frontCaptureId = null, backCaptureId = null)
            )
        }

        return delete(entity)
    }
}
