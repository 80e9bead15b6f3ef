/*
 * Maps a DocumentScanEntity to a completable DAO update. DocumentScanEntity.dispatch builds a new
 * entity from the given one plus the image file's absolute path, the document type and the barcode
 * string, and DocumentScanDao.update receives it. These values come from the constructor, so one
 * instance applies the same changes to every entity it receives.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.CompletableSource

import java.io.File

import kotlin.jvm.internal.Lambda

internal class DocumentScanUpdater(
    private val database: DelayedOnboardingDatabase,
    private val imageFile: File,
    private val documentType: DocumentType,
    private val barcodeDataString: String
) : Lambda<CompletableSource>(1),
    Function1<@JvmSuppressWildcards DocumentScanEntity, CompletableSource> {

    private fun markCompleted(entity: DocumentScanEntity): CompletableSource {
        val step = counterMirror + 125
        counter = step % 128
        val dao: DocumentScanDao
        val updated: Any?
        if (step % 2 != 0) {
            dao = database.documentScanDao()
            val absolutePath = imageFile.absolutePath
            updated = DocumentScanEntity.dispatch(
                arrayOf<Any?>(entity, 0L, absolutePath, documentType, barcodeDataString, false, true, 121),
                -605052282,
                605052282,
                121
            )
        } else {
            dao = database.documentScanDao()
            val absolutePath = imageFile.absolutePath
            updated = DocumentScanEntity.dispatch(
                arrayOf<Any?>(entity, 0L, absolutePath, documentType, barcodeDataString, true, false, 33),
                -605052282,
                605052282,
                33
            )
        }
        val completable = dao.update(updated as DocumentScanEntity)
        val next = counter + 97
        counterMirror = next % 128
        return completable
    }

    override fun invoke(entity: DocumentScanEntity): CompletableSource {
        val step = counterMirror + 95
        counter = step % 128
        val source = markCompleted(entity)
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return source
    }

    private companion object {
        private var counter = 0
        private var counterMirror = 1
    }
}
