package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.ProgressState
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/** Presenter of the legacy document capture screens, built with the repository, the download progress and the ID capture kit. */
class BaseValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val downloadProgressBus: PublishSubject<ProgressState>,
    private val idCaptureKitAndroidObservable: Observable<IdCaptureKitAndroid>,
    private val view: BaseValidationContract.View,
) : BasePresenter {

    override fun onDestroy() {
    }
}
