package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One module of an offline flow: its type table, its row there and its place in the flow. */
@Entity(tableName = "flow_modules")
data class FlowModulesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val flowConfigId: Long,
    val moduleType: String,
    val moduleId: Long,
    val order: Int
) {
    fun sortOrder(): Int = order
}
