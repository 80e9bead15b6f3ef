/*
 * Builds a lifecycle-bound document camera around a newly created preview view, and gives the
 * analyzer wrapper a lambda that reads that same view's size.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer

object IncodeCameraProvider {

    fun generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        analyzer: DocumentAnalyzer
    ): IncodeCamera<DocumentAnalysisEvent> {
        // The view is shared by the camera and the size lambda, so the size reported always
        // belongs to the displayed preview.
        val view = PreviewView(context)

        return IncodeCamera(
            context,
            lifecycleOwner,
            view,
            FrameAnalyzerWrapper(analyzer) { view.measureSize() }
        )
    }

    // Current preview size as (height, width).
    private fun PreviewView.measureSize(): Pair<Int, Int> {
        // Read at call time, so it returns zeros before the view is laid out.
        return height to width
    }
}
