package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import java.util.function.Consumer

/** The camera screens' preview: hands out the next frame it shows. */
interface CameraPreview {
    fun getSinglePreviewFrame(callback: Consumer<Bitmap>)

    /** The last whole frame the camera delivered, in its preview format, or null before the first. */
    fun getLastCompleteFrameBytes(): ByteArray?

    /** [frame] (from [getLastCompleteFrameBytes]) as a bitmap. */
    fun getSinglePreviewFrameSynchronous(frame: ByteArray): Bitmap
}
