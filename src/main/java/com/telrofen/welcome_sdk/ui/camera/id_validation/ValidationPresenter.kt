package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.io.File
import java.io.FileOutputStream

/**
 * Presenter of the document capture screen: waits for a usable camera frame, keeps the rounded preview of the photo
 * for the review screen, and acts on the review's answer (keep the photo and upload it, or take it again).
 */
class ValidationPresenter(private val view: ValidationContract.View) : ValidationContract.Presenter {

    private val disposables = CompositeDisposable()
    private var roundedImageSaved = CompletableSubject.create().apply { onComplete() }

    /** Judges camera frames until one is usable; emits its result code. */
    override fun getIdealCaptureEnvironmentTestSingle(): Single<Int> = Single.fromCallable {
        var result = view.evaluateFrameForIdealCaptureEnvironmentTest(0)
        var frames = 1
        while (result.resultCode < 0 && frames < MAX_FRAMES) {
            Thread.sleep(FRAME_INTERVAL_MILLIS)
            result = view.evaluateFrameForIdealCaptureEnvironmentTest(frames++)
        }
        result.resultCode
    }

    /** The document photo is good to go: the user reviews it. */
    override fun onIdealCaptureEnvironmentFound() {
        view.showReviewActivity(view.getDocumentType())
    }

    /** Writes the rounded photo next to the document's image, as the review screen shows it. */
    override fun saveRoundedImage(imagesDirectory: File, documentType: DocumentType, roundedImage: Bitmap) {
        val saved = CompletableSubject.create()
        roundedImageSaved = saved
        disposables.add(
            Completable.fromAction {
                imagesDirectory.mkdirs()
                FileOutputStream(File(imagesDirectory, documentType.roundedImageFilename)).use {
                    roundedImage.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }.subscribeOn(Schedulers.io()).subscribe(saved::onComplete, saved::onError)
        )
    }

    override fun waitUntilRoundedImageSaved() {
        roundedImageSaved.blockingAwait()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != ReviewPhotoActivity.REQUEST_CODE_REVIEW_PHOTO) return
        if (resultCode == Activity.RESULT_OK) {
            view.onReviewContinueClicked()
            return
        }
        when (view.getDocumentType()) {
            DocumentType.FRONT_ID -> view.scanAgainFront()
            DocumentType.BACK_ID -> view.scanAgainBack()
            DocumentType.PASSPORT -> view.scanAgainPassport()
            else -> view.scanAgainDocument()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    private companion object {
        const val MAX_FRAMES = 50
        const val FRAME_INTERVAL_MILLIS = 100L
    }
}
