package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Completable

/** Face match screen and its presenter. */
interface FaceMatchContract {
    interface View : BaseView {
        fun setupInitialViewState(state: FaceMatchViewState)
        fun showProgressWithoutAnimation(withoutAnimation: Boolean)
        fun startAnimation(): Completable
        fun showResultAnimationMode(result: FaceMatchResult)
        fun showResultSubmitOnlyMode(result: FaceMatchResult)
        fun showLivenessCheckResult(passed: Boolean)
    }

    interface Presenter : BasePresenter
}
