/*
 * Plays a short vibration pattern to signal an outcome: one 10 ms pulse at once, then more pulses
 * on RxJava timers, so the call returns before the pattern ends.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun executeHapticFeedback(vibrator: Vibrator, isSuccess: Boolean) {
            // Picks the vibrate overload once by API level, so every pulse reuses the same lambda.
            val performVibration = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                { vibrator.vibrate(10) }
            } else {
                { vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)) }
            }
            performVibration()
            // Success gives two short pulses, anything else gives three
            if (isSuccess) {
                // The empty error handler keeps a failure from going to RxJava's global error
                // handler; the subscription is never kept, so it cannot be cancelled.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                    .subscribe(
                        { performVibration() },
                        { }
                    )
            } else {
                // The first map pulses at 110 ms, and the delay puts the next pulse at 220 ms.
                Observable.timer(110, TimeUnit.MILLISECONDS)
                    .map {
                        performVibration()
                        it
                    }
                    .delay(110, TimeUnit.MILLISECONDS)
                    .map {
                        performVibration()
                        it
                    }
                    .subscribe(
                        { },
                        { }
                    )
            }
        }
    }
}
