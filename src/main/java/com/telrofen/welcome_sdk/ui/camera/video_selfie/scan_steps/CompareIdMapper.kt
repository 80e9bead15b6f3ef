/*
 * Maps a compare-ID response to the next scan step. A failed match or a weak score goes to the
 * passport's error handling; otherwise the OCR text given at construction is compared next.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda

internal class CompareIdMapper(

    private val passport: Passport,
    private val ocrText: String,

) : Lambda<ObservableSource<out ScanResult>>(1), (ResponseCompareId) -> ObservableSource<out ScanResult>
{

    override fun invoke(id: ResponseCompareId): ObservableSource<out ScanResult>
    {
        return when
        {

        // Checked first, so a mismatch reports ID_MISMATCH even when its score is 1.0.
        !id.isMatch -> passport.handleError(error = Passport.ScanError.ID_MISMATCH, exampleText = ValidationFeedback.ID_MISMATCH)
                // Only a score of at least 1.0 passes, so a matching response scoring 0.95 yields
                // LOW_SCORE.
                id.score < 1.0 -> passport.handleError(error = Passport.ScanError.LOW_SCORE, exampleText = ValidationFeedback.LOW_SCORE)
                else -> passport.compareOcr(text = ocrText)

        }

    }

}
