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

    /** How the capture screen tells the user that it is about to take the photo. */
    sealed class AutocaptureUXMode {
        /** A countdown before the photo. */
        class Countdown(val seconds: Int = 3) : AutocaptureUXMode()

        /** A "hold still" message while the photo is taken. */
        object HoldStill : AutocaptureUXMode()
    }

    /** Sides of the document the step captures. */
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH
    }
}
