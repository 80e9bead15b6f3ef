package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/** The face match step of a workflow: compares the selfie with a reference face. */
class FaceMatch(
    val idCategories: List<IdCategory> = listOf(IdCategory.FIRST),
    val showAnimation: Boolean = true,
    val matchType: MatchType = MatchType.ID_SELFIE,
) : BaseModule(Modules.FACE_MATCH) {

    /** What the selfie is matched against. */
    enum class MatchType {
        ID_SELFIE
    }
}
