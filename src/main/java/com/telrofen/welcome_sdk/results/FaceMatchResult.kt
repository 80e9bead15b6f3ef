package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch

/** Outcome of the face match step: the server's comparison of the selfie with the ID face, or the error code. */
data class FaceMatchResult(
    val resultCode: ResultCode,
    val confidence: Double = -1.0,
    val existingUser: Boolean = false,
    val existingInterviewId: String? = null,
    val nameMatched: Boolean = false,
    val frameWidth: Double = 0.0,
    val frameHeight: Double = 0.0,
    val startX: Double = 0.0,
    val startY: Double = 0.0,
    val idCategories: List<IdCategory> = emptyList(),
    val matchType: FaceMatch.MatchType? = null,
)
