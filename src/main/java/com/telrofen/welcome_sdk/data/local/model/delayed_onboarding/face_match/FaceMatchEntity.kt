package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.modules.FaceMatch

/** A face match step recorded offline, run against the backend when synced. */
@Entity(tableName = "face_match")
data class FaceMatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val matchType: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
    var isCompleted: Boolean = false,
    val isSynced: Boolean = false
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        @JvmStatic
        fun copyOf(entity: FaceMatchEntity): FaceMatchEntity = entity.copy(isSynced = true)
    }
}
