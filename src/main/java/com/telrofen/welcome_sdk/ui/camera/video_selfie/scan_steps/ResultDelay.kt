/*
 * Wraps each scan result in a one-item observable, so it can feed a mapping step that expects an
 * ObservableSource.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

// Error results are held back for two seconds before being passed on.
internal object ResultDelay : Lambda<ObservableSource<out ScanResult>>(1), (ScanResult) -> ObservableSource<out ScanResult>
{

    override fun invoke(
        result: ScanResult) = if (result == ScanResult.ERROR)
        /**
         * RxJava's delay without a scheduler argument emits on the computation scheduler, so the
         * error arrives off the caller's thread.
         */
        Observable.just(result)
            .delay(2, TimeUnit.SECONDS)
    else
        Observable.just(result)

}
