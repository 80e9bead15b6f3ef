package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One onboarding recorded offline: its flow and session configs, and whether it is complete. */
@Entity(tableName = "delayed_onboarding")
data class DelayedOnboardingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val flowConfigId: Long,
    val sessionConfigId: Long,
    var isCompleted: Boolean = false,
    var status: String? = null
) {
    fun markCompleted() {
        isCompleted = true
    }
}
