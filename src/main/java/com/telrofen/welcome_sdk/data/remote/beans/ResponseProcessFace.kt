package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode

/** Answer of the face match (process face) calls. */
class ResponseProcessFace(
    val confidence: Double = -1.0,
    val existingUser: Boolean = false,
    val existingInterviewId: String? = null,
    val nameMatched: Boolean = false
) {
    fun getScore(): Double = confidence

    fun toFaceMatchResult(idCategories: List<IdCategory>, matchType: FaceMatch.MatchType, score: Double) =
        FaceMatchResult(
            resultCode = ResultCode.SUCCESS,
            confidence = score,
            existingUser = existingUser,
            existingInterviewId = existingInterviewId,
            nameMatched = nameMatched,
            idCategories = idCategories,
            matchType = matchType,
        )

    companion object {
        @JvmStatic
        fun createFaceMatchResult(
            response: ResponseProcessFace,
            idCategories: List<IdCategory>,
            matchType: FaceMatch.MatchType
        ): FaceMatchResult = response.toFaceMatchResult(idCategories, matchType, response.getScore())
    }
}
