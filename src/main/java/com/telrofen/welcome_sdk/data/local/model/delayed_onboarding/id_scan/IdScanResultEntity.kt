package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The backend's checks of one side of an ID synced later. */
@Entity(tableName = "id_scan_result")
data class IdScanResultEntity(
    val idScanId: Long,
    val scanStep: String,
    val classification: Boolean,
    val isReadable: Boolean,
    val documentCode: String,
    val documentName: String,
    val documentYear: Int,
    val documentSubtype: String,
    val status: String,
    val error: String?,
    val typeOfId: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L
)
