package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** A document captured offline: its image file, type and read barcode data; finished once synced. */
@Entity(tableName = "document_scan")
data class DocumentScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val path: String?,
    val documentType: DocumentType?,
    val barcodeData: String?,
    val isCompleted: Boolean,
    val isFinished: Boolean
) {
    companion object {
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? = when (first + second) {
            0 -> {
                val entity = args[0] as DocumentScanEntity
                val defaults = args[7] as Int
                entity.copy(
                    id = if (defaults and 1 != 0) entity.id else args[1] as Long,
                    path = if (defaults and 2 != 0) entity.path else args[2] as String?,
                    documentType = if (defaults and 4 != 0) entity.documentType else args[3] as DocumentType?,
                    barcodeData = if (defaults and 8 != 0) entity.barcodeData else args[4] as String?,
                    isCompleted = if (defaults and 16 != 0) entity.isCompleted else args[5] as Boolean,
                    isFinished = if (defaults and 32 != 0) entity.isFinished else args[6] as Boolean
                )
            }
            else -> throw IllegalArgumentException("dispatch case " + (first + second))
        }
    }
}
