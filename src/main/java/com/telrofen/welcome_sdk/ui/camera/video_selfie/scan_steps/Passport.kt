package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieContract
import io.reactivex.Observable
import timber.log.Timber

/**
 * The video selfie's document step: the ID or passport shown to the camera is compared with the one captured
 * before, first its picture, then the text read from it.
 */
internal class Passport(
    private val repository: IncodeWelcomeRepository,
    private val view: VideoSelfieContract.View,
) {

    enum class ScanError { ID_MISMATCH, LOW_SCORE, COMPARE_FAILED }

    /** [image] is the shown document's photo (base64), [ocrText] what was read from it. */
    fun compareId(image: String, ocrText: String): Observable<ScanResult> =
        repository.videoSelfieCompareFrontId(image)
            .flatMap(CompareIdMapper(this, ocrText))
            .onErrorReturn(CompareIdErrorHandler(this))

    fun compareOcr(text: String): Observable<ScanResult> =
        repository.videoSelfieCompareFrontIdOcr(text)
            .map { if (it.isSuccess) ScanResult.SUCCESS else ScanResult.ERROR }

    fun handleError(error: ScanError, exampleText: ValidationFeedback): Observable<ScanResult> {
        Timber.w(error.name)
        view.showFeedback(exampleText)
        return Observable.just(ScanResult.ERROR)
    }
}
