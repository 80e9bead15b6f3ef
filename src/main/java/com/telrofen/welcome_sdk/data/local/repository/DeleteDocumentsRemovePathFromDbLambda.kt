package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

// Clears the stored file path of the scan and writes the entity back to the database.
internal class DeleteDocumentsRemovePathFromDbLambda(private val repository: DelayedOnboardingRepository) : (DocumentScanEntity) -> CompletableSource {
    override fun invoke(entity: DocumentScanEntity): CompletableSource {

        fun delete(entity: DocumentScanEntity): Completable {
            // Writes a copy with only path set to null. The passed entity keeps its path, and
            // every other field is saved as it was.
            return database(repository).documentScanDao().update(
                entity.copy(path = null)
            )
        }

        return delete(entity)
    }
}
