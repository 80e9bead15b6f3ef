/*
 * Models the ways an ID image upload can fail as a sealed Throwable hierarchy, so each failure can
 * be thrown and then matched by subtype. scanStatus turns a failure into an integer status code.
 */
package com.telrofen.welcome_sdk.ui.id_capture

sealed class IdCaptureUploadError : Throwable() {

    /**
     * Maps each subtype to a fixed code. WrongSide and RetryCountLimit fall to the else branch and
     * yield -1. The counter updates in the NoDocumentDetected and Blur branches never change the
     * returned number.
     */
    fun scanStatus(): Int {
        return when(this) {
            is NoDocumentDetected -> {
                val i = counterA + 121
                counterB = i % 128
                i % 2
                1
            }
            is Glare -> 3
            is Blur -> {
                val i = counterA + 103
                counterB = i % 128
                i % 2
                val i1 = counterA + 119
                counterB = i1 % 128
                i1 % 2
                4
            }

            is Shadow -> 5
            is Readability -> 8
            is UnacceptableId -> 11
            else -> -1
        }
    }

    class WrongSide : IdCaptureUploadError()

    class RetryCountLimit(wrapped: Throwable) : IdCaptureUploadError()


    class Glare : IdCaptureUploadError()

    class Blur : IdCaptureUploadError()

    class Shadow : IdCaptureUploadError()

    class Readability : IdCaptureUploadError()

    class UnacceptableId : IdCaptureUploadError()

    class NoDocumentDetected : IdCaptureUploadError()
    companion object {
        private var counterA = 0
        private var counterB = 1
    }
}
