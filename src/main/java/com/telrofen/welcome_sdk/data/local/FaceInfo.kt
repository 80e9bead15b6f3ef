package com.telrofen.welcome_sdk.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A face known on this device: its recognition template and the customer it belongs to. */
@Entity(tableName = "face_info")
data class FaceInfo(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val template: String?,
    val name: String?,
    val customerUUID: String?
)
