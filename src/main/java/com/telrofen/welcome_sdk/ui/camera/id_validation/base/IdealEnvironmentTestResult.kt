package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap

/** One frame judged for capture: the result code (negative: no usable frame), the frame, and where it came from. */
class IdealEnvironmentTestResult(
    @JvmField val resultCode: Int,
    @JvmField val bitmap: Bitmap?,
    @JvmField val source: String?,
)
