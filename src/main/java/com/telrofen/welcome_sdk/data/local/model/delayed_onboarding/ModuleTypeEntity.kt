package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A module type an offline flow can hold, named by its table. */
@Entity(tableName = "module_type")
data class ModuleTypeEntity(
    @PrimaryKey val type: String
)
