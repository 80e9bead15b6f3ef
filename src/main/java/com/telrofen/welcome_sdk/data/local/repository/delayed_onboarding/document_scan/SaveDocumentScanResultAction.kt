package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.CompletableSource

/**
 * Action which can save module result in db
 */
internal class SaveDocumentScanResultAction(
    private val repository: DocumentScanModuleRepository
) : (DocumentScanEntity) -> CompletableSource {

    /**
     * Saves module result in db
     */
    override fun invoke(entity: DocumentScanEntity): CompletableSource {
        // Stores a copy with isFinished set to true, so saving always marks the scan finished and
        // the passed entity keeps its own flag.
        return repository.database.documentScanDao()
            .update(entity.copy(isFinished = true))
    }
}
