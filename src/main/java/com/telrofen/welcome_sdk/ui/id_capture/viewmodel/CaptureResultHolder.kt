package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Holds what one capture of a document side produced: the best auto-capture candidate seen during the
 * countdown, or the photo the user took by hand and what the analyzer made of it.
 */
class CaptureResultHolder {
    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidate? = null
        private set
    var manualCaptureResult: DocumentAnalysisEvent? = null
    var manualCapture: Bitmap? = null

    val isManualCapture: Boolean get() = manualCapture != null

    fun containsAutoCaptureResult(): Boolean = autoCaptureResult != null

    /** Keeps [candidate] if it is better than the one held: classified beats unclassified, then the larger document. */
    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        val current = autoCaptureResult
        if (current == null || rank(candidate) > rank(current)) autoCaptureResult = candidate
    }

    /** The photo to upload; [cropped] gives only the document's area, as the analyzing dialog shows it. */
    fun getCaptureRequired(cropped: Boolean = false): Bitmap {
        val bitmap = manualCapture ?: checkNotNull(autoCaptureResult) { "no capture" }.bitmap
        val rect = captureInfo()?.documentRect
        if (!cropped || rect == null || rect.isEmpty) return bitmap
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    fun captureInfo(): DocumentAnalysisEvent.CaptureInfo? =
        if (isManualCapture) (manualCaptureResult as? DocumentAnalysisEvent.CaptureCandidate)?.captureInfo
        else autoCaptureResult?.captureInfo

    fun finalEvent(): DocumentAnalysisEvent? = if (isManualCapture) manualCaptureResult else autoCaptureResult

    fun clear() {
        autoCaptureResult = null
        manualCaptureResult = null
        manualCapture = null
    }

    private fun rank(candidate: DocumentAnalysisEvent.CaptureCandidate): Long {
        val rect = candidate.captureInfo.documentRect
        val area = rect.width().toLong() * rect.height()
        return if (candidate.isClassified) area + Int.MAX_VALUE else area
    }
}
