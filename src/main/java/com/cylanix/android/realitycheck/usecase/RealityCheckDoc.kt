/*
 * Reality-check payload whose snake_case JSON keys map to these properties through Gson. Each
 * property is nullable, so a key absent from the JSON leaves it null.
 */
package com.cylanix.android.realitycheck.usecase

import com.google.gson.annotations.SerializedName

import java.util.Date

data class RealityCheckDoc(
        @SerializedName("amount_wagered")
        val amountWagered: String?,
        @SerializedName("session_time_minutes")
        val sessionTimeMinutes: Int?,
        @SerializedName("session_time_seconds")
        val sessionTimeSeconds: Int?,
        @SerializedName("reality_check_interval")
        val realityCheckInterval: Int?,
        @SerializedName("session_start_time")
        val sessionStartTime: Date?
)
