/*
 * Decides whether a scan result ends the wait: SUCCESS, RETRY and FINISHED pass.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import kotlin.jvm.internal.Lambda

internal class FindAndProcessFinishCheck(private val runnable: Runnable?) : Lambda<Boolean>(1), (ScanResult) -> Boolean
{

    override fun invoke(result: ScanResult): Boolean
    {
        // ERROR also fires the optional runnable, then returns false like any other unlisted
        // result.
        if (result == ScanResult.ERROR)
        {
            runnable?.run()
        }

        return result == ScanResult.SUCCESS || result == ScanResult.RETRY || result == ScanResult.FINISHED
    }

}
