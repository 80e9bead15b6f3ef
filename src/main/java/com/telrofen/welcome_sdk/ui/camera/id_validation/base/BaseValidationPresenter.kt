package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.ProgressState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError
import com.telrofen.welcome_sdk.ui.id_capture.uploadError
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import java.io.File
import javax.inject.Inject

/**
 * Presenter of the legacy document capture screens, built with the repository, the download progress and the ID capture
 * kit: judges camera frames, counts the attempts left per side, and uploads the kept photo of a side, telling the
 * screen the resulting validation state.
 */
class BaseValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val downloadProgressBus: PublishSubject<ProgressState>,
    private val idCaptureKitAndroidObservable: Observable<IdCaptureKitAndroid>,
    private val view: BaseValidationContract.View,
) : BasePresenter {

    /** One frame's verdict: the detector's state, and the frame when it can be captured. */
    class IdValidationResult(@JvmField val state: ValidationState?, @JvmField val resultData: Bitmap?)

    private val disposables = CompositeDisposable()
    private var manualCaptureMode = false
    private var frontIdScanAttempts = 0
    private var backIdScanAttempts = 0

    fun isManualCaptureMode(): Boolean = manualCaptureMode

    fun setManualCaptureMode(manual: Boolean) {
        manualCaptureMode = manual
    }

    fun getFrontIdScanAttemptsRemaining(): Int = maxOf(MAX_ATTEMPTS - frontIdScanAttempts, 0)

    fun getBackIdScanAttemptsRemaining(): Int = maxOf(MAX_ATTEMPTS - backIdScanAttempts, 0)

    /** Judges [bitmap] with the ID capture kit's document analysis; a manual capture takes any frame with a document. */
    fun getIdValidationResult(bitmap: Bitmap, manualCapture: Boolean): IdValidationResult {
        val analyzer = DocumentAnalyzer.initOrNull(idCaptureKitAndroidObservable.blockingFirst(), DocumentAnalyzer.Config())
            ?: return IdValidationResult(null, null)
        return when (val event = runBlocking { analyzer.processBitmap(bitmap) }) {
            is DocumentAnalysisEvent.Error -> when (event.reason) {
                DocumentAnalysisEvent.Error.Reason.TOO_FAR ->
                    IdValidationResult(ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED, if (manualCapture) bitmap else null)
                DocumentAnalysisEvent.Error.Reason.TOO_CLOSE ->
                    IdValidationResult(ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED, if (manualCapture) bitmap else null)
                DocumentAnalysisEvent.Error.Reason.GLARE ->
                    IdValidationResult(ValidationState.ID_PROCESSING_GLARE_DETECTED, if (manualCapture) bitmap else null)
                DocumentAnalysisEvent.Error.Reason.TOO_DARK ->
                    IdValidationResult(ValidationState.ID_PROCESSING_BLURRED, if (manualCapture) bitmap else null)
                DocumentAnalysisEvent.Error.Reason.NO_DOCUMENT -> IdValidationResult(ValidationState.ID_NOT_FOUND, null)
            }
            else -> IdValidationResult(ValidationState.SCANNING, bitmap)
        }
    }

    /** Keeps [bitmap] as the photo of [documentType], where the review screen and the upload read it. */
    fun saveScan(documentType: DocumentType, bitmap: Bitmap) {
        val directory = repository.imagesDirectory.apply { mkdirs() }
        File(directory, documentType.imageFilename).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /** Uploads the kept photo of [documentType]: the screen gets UPLOADING, then the state the server's answer gives. */
    fun uploadSavedScan(documentType: DocumentType, onState: (ValidationState) -> Unit) {
        val image = BitmapFactory.decodeFile(File(repository.imagesDirectory, documentType.imageFilename).path)
        val request = UploadIdScanRequest(BitmapUtils.getBase64FromBitmap(image)!!)
        val back = documentType == DocumentType.BACK_ID
        if (back) backIdScanAttempts++ else frontIdScanAttempts++
        onState(ValidationState.UPLOADING)
        disposables.add(
            (if (back) repository.sendBackIdScan(request) else repository.sendFrontIdScan(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onState(onScanAnswer(documentType, it)) },
                    { onState(if (back) ValidationState.FRONT_FAILURE else ValidationState.FAILURE) },
                )
        )
    }

    // The answer's checks are the ID capture's (uploadError); a usable side is kept as the repository's result and
    // published.
    private fun onScanAnswer(documentType: DocumentType, scan: ResponseIdScan): ValidationState {
        val states = when (documentType) {
            DocumentType.BACK_ID -> BACK_STATES
            DocumentType.PASSPORT -> PASSPORT_STATES
            else -> FRONT_STATES
        }
        val failure = when (uploadError(scan)) {
            null -> null
            is IdCaptureUploadError.NoDocumentDetected -> states[0]
            is IdCaptureUploadError.Glare -> states[1]
            is IdCaptureUploadError.Blur -> states[2]
            is IdCaptureUploadError.Shadow -> states[3]
            else -> states[4]
        }
        if (failure != null) return failure
        val result = IdScanResult(skipBackIdCapture = documentType == DocumentType.PASSPORT)
        if (documentType == DocumentType.BACK_ID) {
            repository.persistIdBackResult(result)
            IncodeWelcome.getInstance().backIdScanBus.onNext(result)
        } else {
            repository.persistIdFrontResult(result)
            IncodeWelcome.getInstance().frontIdScanBus.onNext(result)
        }
        return states[5]
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    private companion object {
        const val MAX_ATTEMPTS = 3

        // Wrong document, glare, blur, shadow, unreadable, validated: each side's states, as the screen words them.
        val FRONT_STATES = listOf(
            ValidationState.CLASSIFIER, ValidationState.GLARE, ValidationState.SHARPNESS,
            ValidationState.SHADOW, ValidationState.ID_READABILITY, ValidationState.ID_IS_GOLDEN,
        )
        val BACK_STATES = listOf(
            ValidationState.FRONT_FAILURE, ValidationState.FRONT_GLARE, ValidationState.FRONT_SHARPNESS,
            ValidationState.FRONT_SHADOW, ValidationState.FRONT_READABILITY, ValidationState.PASSPORT_BACK_CAPTURED,
        )
        val PASSPORT_STATES = listOf(
            ValidationState.PASSPORT_FAILURE, ValidationState.PASSPORT_GLARE, ValidationState.PASSPORT_SHARPNESS,
            ValidationState.PASSPORT_SHADOW, ValidationState.PASSPORT_READABILITY, ValidationState.PASSPORT_ID_IS_GOLDEN,
        )
    }
}
