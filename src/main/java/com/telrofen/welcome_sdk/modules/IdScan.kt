package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/** The ID capture step of a workflow; [scanStep] says which sides of the document it captures. */
class IdScan(val scanStep: ScanStep = ScanStep.BOTH, private val idCategory: IdCategory = IdCategory.FIRST) : BaseModule(Modules.ID) {

    /** Whether a streamed or recorded capture takes the microphone too. */
    var isStreamAudioEnabled = false

    /** Which of the user's documents the step captures. */
    fun getIdCategory(): IdCategory = idCategory

    /** Kind of document captured. */
    enum class IdType {
        ID,
        PASSPORT
    }

    /** Sides of the document the step captures. */
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH
    }
}
