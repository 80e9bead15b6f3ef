// Stand-in for the SDK maker's camera library (com.telrofen.camera, not served): analyzes one frame.
package com.telrofen.camera.analysis

import android.graphics.Bitmap

interface FrameAnalyzer<T> {
    suspend fun processBitmap(bitmap: Bitmap): T
}
