package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import timber.log.Timber

/** Logs what the document analyzer made of the frames of a capture: the first classification and the frame that was taken. */
internal class IdCaptureFrameLogger {
    val frameLog = mutableListOf<String>()

    fun onClassificationProcessingCompleted(side: String, bottomRow: String, confidence: Float) {
        frameLog += "$side classified $bottomRow ($confidence)"
    }

    /** Adds the taken frame to the log and logs it, once per side. */
    fun addFrameLogAndSendConditionally(documentType: DocumentType, captureInfo: DocumentAnalysisEvent.CaptureInfo, finalEvent: DocumentAnalysisEvent) {
        val entry = "${documentType.type} taken: ${captureInfo.documentRect.toShortString()} vertical=${captureInfo.isVertical} ${finalEvent::class.simpleName}"
        if (frameLog.none { it == entry }) {
            frameLog += entry
            Timber.d(entry)
        }
    }
}
