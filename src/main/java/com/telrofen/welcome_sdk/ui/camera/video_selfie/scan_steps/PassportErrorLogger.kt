package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import timber.log.Timber
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Hands each throwable to Timber.e; nothing is rethrown or returned.
 */
internal object PassportErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit
{

    override fun invoke(e: Throwable)
    {
        Timber.e(e)
    }

}
