/*
 * Uploads one locally stored document scan and records the outcome. syncFunction sends the
 * entity's file and, for address statements and medical documents, chains a follow-up processing
 * call. saveFunction then stores the wrapped result against the entity's id and document type. A
 * missing file, a bad request or a handled error code becomes a stored result rather than a
 * failure. isSynced is taken from entity.isFinished once, when the object is built.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

internal class DocumentScanSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
) : EntitySynchronizer<WrappedResponseDocumentScan> {

    /**
     * Read only at construction, so later changes to the entity's finished flag are not seen here.
     */
    override val isSynced: Boolean = entity.isFinished

    override fun sync() = super.sync()

    override fun syncFunction(): Single<out WrappedResponseDocumentScan> {
        return Single
            .defer {
                val path = entity.path
                // A null or empty path, or a file no longer on disk, skips the upload entirely.
                if (!path.isNullOrEmpty() && File(path).exists()) {
                    welcomeRepository.sendDocumentScan(
                        entity.documentType,
                        File(path),
                        entity.barcodeData,
                        null,
                        0
                    )
                        .singleOrError()
                        .flatMap { success ->
                            if (!success.isSuccess) {
                                // An unsuccessful upload is wrapped as is, with no follow-up
                                // processing and null as the second part of the pair.
                                return@flatMap Single.just(
                                    WrappedResponseDocumentScan(
                                        success to null
                                    )
                                )
                            }
                            // Only these two types trigger a second request; any other type is
                            // wrapped immediately with a null second part.
                            when (entity.documentType) {
                                DocumentType.ADDRESS_STATEMENT -> processAddressDocument(success)
                                DocumentType.MEDICAL_DOC -> processMedicalDocument(success)
                                else -> Single.just(
                                    WrappedResponseDocumentScan(
                                        success to null
                                    )
                                )
                            }
                        }
                        .onErrorResumeNext { throwable: Throwable ->
                            // Bad requests and handled error codes are stored as a result instead of failing the sync
                            if (!throwable.isBadRequestError() && !ErrorUtils.isHandledErrorCode(
                                    ErrorUtils.getErrorCode(throwable)
                                )
                            ) {
                                // Any other error reaches the subscriber and fails the sync
                                // instead of being saved.
                                return@onErrorResumeNext Single.error(throwable)
                            }

                            Single.just(
                                WrappedResponseDocumentScan(
                                    null,
                                    throwable
                                )
                            )
                        }
                } else {
                    // The missing file is reported as the result's error, so it is still saved
                    // rather than failing the stream.
                    Single.just(WrappedResponseDocumentScan(null, MissingFileException()))
                }
            }
    }

    private fun processAddressDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        return welcomeRepository.processAddressStatement()
            .singleOrError()
            .flatMap {
                // Runs only after processAddressStatement emits its one value, which is then
                // discarded; the OCR data becomes the second part of the pair.
                welcomeRepository.fetchOCRData(welcomeRepository.token)
                    .singleOrError()
            }
            .map { WrappedResponseDocumentScan(success to it) }
    }

    private fun processMedicalDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        // The medical processing response is paired with the upload result.
        return welcomeRepository.processMedicalDoc()
            .singleOrError()
            .map { WrappedResponseDocumentScan(success to it) }
    }

    override fun saveFunction(response: WrappedResponseDocumentScan): Completable {
        // Deferred so the save starts only when the returned Completable is subscribed.
        return Completable.defer {
            entityRepository.saveDocumentScanResult(
                entity.id,
                entity.documentType,
                response
            )
        }
    }
}
