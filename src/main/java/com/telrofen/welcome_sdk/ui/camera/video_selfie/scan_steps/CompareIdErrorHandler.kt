/*
 * Turns any failure of the ID comparison into a ScanResult by passing the compare-failed error and
 * its feedback text to the passport's error handling.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import kotlin.jvm.internal.Lambda

internal class CompareIdErrorHandler(private val passport: Passport) : Lambda<ScanResult>(1), (Throwable) -> ScanResult
{

    // Blocks the calling thread until handleError emits, and that first item becomes the result
    // whichever throwable arrived.
    override fun invoke(
        e: Throwable) = passport.handleError(
            error = Passport.ScanError.COMPARE_FAILED,
            exampleText = ValidationFeedback.COMPARE_FAILED
                                            )
                                            .blockingFirst()

}
