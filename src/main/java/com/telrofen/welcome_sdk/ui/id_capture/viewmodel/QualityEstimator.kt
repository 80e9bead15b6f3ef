package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/** Events of the automatic capture's quality estimation that an analyzer reports among its document events. */
internal interface QualityEstimator {
    val isManual: Boolean

    interface DocumentAutomaticCaptureFrameEvent : QualityEstimator {
        val frameEvent: DocumentQuality
    }

    interface DocumentAutomaticCaptureCanceledEvent : QualityEstimator
}

/** The quality the estimator gives a frame of the automatic capture. */
internal enum class DocumentQuality { BLANK_FRAME_EVENT }

internal val DocumentAnalysisEvent.isManual: Boolean get() = (this as? QualityEstimator)?.isManual == true

/** What the capture screen is told beside its UI state: the automatic capture starts again. */
internal sealed class IdCaptureState {
    object Initial : IdCaptureState()
}
