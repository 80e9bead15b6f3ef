// Stand-in for the Ixsafen capture SDK (not served by any registry): builds a face capture step.
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FaceCaptureVariant
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class FaceCaptureStepBuilder private constructor(private val variant: FaceCaptureVariant) {
    fun build(): FlowStep = FlowStep.FaceCapture(variant)

    companion object {
        @JvmStatic
        fun forPhoto() = FaceCaptureStepBuilder(FaceCaptureVariant.PHOTO)

        @JvmStatic
        fun forVideo() = FaceCaptureStepBuilder(FaceCaptureVariant.VIDEO)
    }
}
