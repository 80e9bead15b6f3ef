/*
 * Runs the face-match step. It prepares the screen, waits for screen recording of the face-match
 * module, asks the repository to process the face, plays the result presentation, and then
 * publishes a FaceMatchResult to faceMatchBus. startProcessing builds all of this as one Rx chain:
 * repository work runs on ioScheduler, and view calls run on uiScheduler. Any error in the chain
 * is published as an ERROR result, and in test mode every outcome from that chain is replaced by a
 * fixed EMULATOR_DETECTED result. onDestroy disposes the chain's subscription through the shared
 * CompositeDisposable.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class FaceMatchPresenter(
    private val view: FaceMatchContract.View,
    private val repository: IncodeWelcomeRepository,
    private val spoofAttempt: Boolean,
    private val isSubmitOnlyMode: Boolean,
    private val isTestMode: Boolean,
    private val faceMatchBus: Subject<FaceMatchResult>,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(
        repository
    ),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    /**
     * Disposed in onDestroy, and an RxJava CompositeDisposable that is already disposed also
     * disposes anything added to it later.
     */
    val disposables = CompositeDisposable()
    private var livenessApproved = false

    // Published instead of the real result when test mode is enabled
    private val testModeResult by lazy {
        // Built once, on first access, and it keeps the requested idCategories so listeners still
        // see them.
        FaceMatchResult(
            resultCode = ResultCode.EMULATOR_DETECTED,
            frameWidth = -1.0,
            frameHeight = -1.0,
            startX = -1.0,
            startY = -1.0,
            idCategories = faceMatch.idCategories
        )
    }

    /**
     * Example: submit-only mode with animation on still gives true, so initialViewState shows
     * progress instead of generating a view state.
     */
    private val skipInitialViewState = isSubmitOnlyMode || !faceMatch.showAnimation

    fun handleUserCancelled() {
        val cancelledResult = FaceMatchResult(
            resultCode = ResultCode.USER_CANCELLED,
            idCategories = faceMatch.idCategories
        )
        // Published directly, so the test-mode substitution does not apply to a cancellation.
        publishResult(faceMatchBus, cancelledResult)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    fun startProcessing() {
        // The steps run in order: the view is set up first, then the recording wait completes,
        // then the face is processed on the io scheduler.
        val deferredProcessing = initialViewState()
            .andThen(VideoRecordingStatus.awaitRecordingFor(listOf(ScreenRecordModule.FACE_MATCH)))
            .andThen(processFace().subscribeOn(ioScheduler))

        val resultWithTestModeCheck = deferredProcessing
            .onErrorResumeNext { error: Throwable -> Single.error<FaceMatchResult>(error) }
            .observeOn(uiScheduler)
            .flatMap { result ->
                val anim = if (faceMatch.showAnimation) view.startAnimation().andThen(showResult(result))
                else Completable.timer(1, TimeUnit.SECONDS)
                // The result is emitted only after the presentation completes. Without animation,
                // only a one-second timer runs and showResult is never called.
                anim.andThen(Single.just(result))
            }

        // An error is logged and published to faceMatchBus as an ERROR result.
        disposables.add(
            resultWithTestModeCheck.subscribe(
                ::publishResultOrDefaultToTestModeIfEnabled,
                { error ->
                    Timber.e(error)
                    // Errors also go through the test-mode check, so test mode publishes
                    // EMULATOR_DETECTED even when processing fails.
                    publishResultOrDefaultToTestModeIfEnabled(
                        FaceMatchResult(ResultCode.ERROR, idCategories = faceMatch.idCategories)
                    )
                }
            )
        )
    }

    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        if (!isTestMode) {
            publishResult(faceMatchBus, result)
        } else {
            publishResult(faceMatchBus, testModeResult)
        }
    }

    private fun showLivenessResult() {
        // Liveness is shown as passed unless spoofAttempt was set.
        view.showLivenessCheckResult(!spoofAttempt)
    }

    private fun showProgress() {
        view.showProgressWithoutAnimation(!faceMatch.showAnimation)
    }

    /**
     * The value is in seconds and is used as the second delay in showResult.
     */
    private fun resultDelay() = if (isSubmitOnlyMode) 3L else 1L

    private fun showResultMode(result: FaceMatchResult) {
        if (!isSubmitOnlyMode) {
            view.showResultAnimationMode(result)
        } else {
            view.showResultSubmitOnlyMode(result)
        }
    }

    /**
     * Both delays run on uiScheduler, so the later view calls stay on the main thread. The total
     * wait is 1 + 1 = 2 seconds normally, or 1 + 3 = 4 seconds in submit-only mode.
     */
    private fun showResult(result: FaceMatchResult): Completable {
        // Show the result screen, then wait a second
        return Completable.fromAction { showResultMode(result) }
            .delay(1L, TimeUnit.SECONDS, uiScheduler)
            // Show the liveness check result
            .doOnComplete { showLivenessResult() }
            // Wait before completing, longer in submit-only mode
            .delay(resultDelay(), TimeUnit.SECONDS, uiScheduler)
    }

    private fun initialViewState(): Completable {
        return when (!skipInitialViewState) {
            true -> viewStateGenerator.generate(faceMatch)
                .observeOn(uiScheduler)
                .doOnSuccess { state -> view.setupInitialViewState(state) }.ignoreElement()
            false -> Completable.fromAction { showProgress() }.subscribeOn(uiScheduler)
        }
    }

    // With more than one ID category both responses are combined into one result
    private fun processFace(): Single<FaceMatchResult> = when {
        // Two requests are made, one with false and one with true. zipWith waits for both, and if
        // either fails the whole Single fails. The false response is converted using the true
        // response's score.
        faceMatch.idCategories.size > 1 -> {
            val serverFile = repository.processFace(faceMatch.matchType, false)
            val selfie = repository.processFace(faceMatch.matchType, true)
            serverFile.zipWith(selfie) { front, selfie ->
                front.toFaceMatchResult(
                    faceMatch.idCategories,
                    faceMatch.matchType,
                    selfie.getScore()
                )
            }
        }
        // With only FIRST present, just the false request is made, and the response is converted
        // by ResponseProcessFace.createFaceMatchResult.
        faceMatch.idCategories.contains(IdCategory.FIRST) -> {
            repository.processFace(faceMatch.matchType, false)
                .flatMap {
                    Single.just(
                        ResponseProcessFace.createFaceMatchResult(
                            it,
                            faceMatch.idCategories,
                            faceMatch.matchType
                        )
                    )
                }
        }
        else -> {
            // In any other single-category case, the true request is used, and the response is
            // scored with its own getScore.
            repository.processFace(faceMatch.matchType, true)
                .flatMap {
                    Single.just(
                        it.toFaceMatchResult(
                            faceMatch.idCategories,
                            faceMatch.matchType,
                            it.getScore()
                        )
                    )
                }
        }
    }
}
