package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** What the backend answered for a document scan synced later, or the error that stood instead. */
@Entity(tableName = "document_scan_result")
data class DocumentScanResultEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val documentScanId: Long,
    val isSuccess: Boolean,
    val documentType: DocumentType?,
    val ocrData: Map<String, String?>,
    val extendedOcrData: Map<String, String>,
    val error: String?
) {
    constructor(documentScanId: Long, documentType: DocumentType?, error: String) :
        this(0L, documentScanId, false, documentType, emptyMap(), emptyMap(), error)
}
