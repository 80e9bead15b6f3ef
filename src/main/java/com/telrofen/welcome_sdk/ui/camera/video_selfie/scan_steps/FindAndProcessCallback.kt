/*
 * Acts as a predicate on a bitmap/validation pair: a pair carrying a result passes, while a pair
 * without one fails and triggers the optional runnable.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something
import kotlin.jvm.internal.Lambda

class FindAndProcessCallback(private val runnable: Runnable?) :
    Lambda<Boolean>(1), (Something<Bitmap, ValidationState>) -> Boolean
{

    override fun invoke(something: Something<Bitmap, ValidationState>): Boolean
    {
        return if (something.result != null)
        {
            true
        } else
        {
            // With a null runnable nothing runs, and the pair is simply rejected.
            runnable?.run()
            false
        }
    }

}
