package com.telrofen.welcome_sdk.modules

/** The face match step of a workflow: compares the selfie with a reference face. */
class FaceMatch : BaseModule(Modules.FACE_MATCH) {

    /** What the selfie is matched against. */
    enum class MatchType {
        ID_SELFIE
    }
}
