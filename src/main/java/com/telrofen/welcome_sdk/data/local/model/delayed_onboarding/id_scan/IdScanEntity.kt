package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/** An ID captured offline: the front and back captures and how they were taken. */
@Entity(tableName = "id_scan")
data class IdScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val frontCaptureId: String?,
    val backCaptureId: String?,
    val idType: String?,
    val isAutoSkipAvailable: Boolean,
    val scanStep: String?,
    val captureType: CaptureType,
    val isPassportHorizontalIdScanPart: Boolean,
    val isSynced: Boolean
)
