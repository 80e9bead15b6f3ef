// Stand-in for the SDK maker's document analyzer (com.telrofen.camera, not served): what one analyzed frame gave.
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Rect

sealed class DocumentAnalysisEvent {
    open val classification: List<Classification> = emptyList()
    val isClassified: Boolean get() = classification.isNotEmpty()

    class Classification(val bottomRow: String, val confidence: Float)

    class CaptureInfo(val documentRect: Rect, val isVertical: Boolean?)

    /** A frame whose document fits the frame: the auto-capture candidate. */
    class CaptureCandidate(
        val bitmap: Bitmap,
        val captureInfo: CaptureInfo,
        override val classification: List<Classification> = emptyList(),
    ) : DocumentAnalysisEvent()

    class OnDocumentCaptured(val bitmap: Bitmap) : DocumentAnalysisEvent()

    class Error(val reason: Reason) : DocumentAnalysisEvent() {
        enum class Reason { NO_DOCUMENT, TOO_DARK, GLARE, TOO_FAR, TOO_CLOSE }
    }
}
