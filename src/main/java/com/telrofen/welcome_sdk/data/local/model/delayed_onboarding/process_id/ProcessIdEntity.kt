package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An ID processing step recorded offline, and its result once sent to the backend. */
@Entity(tableName = "process_id")
data class ProcessIdEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val isCompleted: Boolean = false,
    val wasSentOnBackend: Boolean = false,
    val resultCode: String? = null
)
