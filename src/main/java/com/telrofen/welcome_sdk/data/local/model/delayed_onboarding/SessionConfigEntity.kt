package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The session settings an offline onboarding is synced with, and the id of its delayed session. */
@Entity(tableName = "session_config")
data class SessionConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val interviewId: String?,
    val configurationId: String?,
    val validationModules: List<String>?,
    val token: String?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?,
    var delayedSessionId: String
) {
    companion object {
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? = when (first + second) {
            0 -> {
                (args[0] as SessionConfigEntity).delayedSessionId = args[1] as String
                null
            }
            else -> throw IllegalArgumentException("dispatch case " + (first + second))
        }
    }
}
