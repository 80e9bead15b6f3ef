/*
 * Room table row for one face-match outcome: confidence, match and existing-user flags, existing
 * interview id, result code and error text.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "face_match_result")
class FaceMatchResultEntity(
        @PrimaryKey(autoGenerate = true) val _id: Long = 0L,

        val faceMatchId: Long = 0L,

        val confidence: Double = 0.0,

        val isFaceMatched: Boolean = false,

        val isExistingUser: Boolean = false,

        val existingInterviewId: String = "",

        val isNameMatched: Boolean = false,

        val resultCode: String = "",

        val error: String = ""

)
