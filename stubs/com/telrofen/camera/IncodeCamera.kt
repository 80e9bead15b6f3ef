// Stand-in for the SDK maker's CameraX wrapper (com.telrofen.camera, not served). The camera is a device part:
// startCamera() marks the camera open, and the frames a device would stream are handed in through deliverFrame(),
// which runs them through the frame analyzer; the analyzer's results come out of analysisEvents.
package com.telrofen.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IncodeCamera<T>(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView,
    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T>,
) {
    class Config(
        val selector: IncodeCameraSelector = IncodeCameraSelector(IncodeCameraSelector.Facing.BACK),
        val analyzerFormat: Int = ImageFormat.YUV_420_888,
    )

    private val state = MutableStateFlow<IncodeCameraState>(IncodeCameraState.Idle)
    val cameraState: StateFlow<IncodeCameraState> = state

    var config: Config = Config()
        private set

    var isZoomedToMax: Boolean = false
        private set

    val analysisEvents: Flow<T> get() = frameAnalyzerWrapper.results

    fun startCamera(config: Config) {
        this.config = config
        state.value = IncodeCameraState.Initialized(config)
    }

    /** One frame from the device's camera; ignored until the camera is started. */
    suspend fun deliverFrame(frame: Bitmap) {
        if (state.value is IncodeCameraState.Initialized) frameAnalyzerWrapper.analyze(frame)
    }

    fun zoomCameraToMax(): Boolean {
        if (state.value !is IncodeCameraState.Initialized) return false
        isZoomedToMax = true
        return true
    }

    fun resetCameraZoom() {
        isZoomedToMax = false
    }
}
