package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The flow an offline onboarding runs, by its tag. */
@Entity(tableName = "flow_config")
data class FlowConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val flowTag: String?
)
