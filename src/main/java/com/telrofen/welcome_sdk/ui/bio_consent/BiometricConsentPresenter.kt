package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Fetches the biometric consent text, and sends whether the user signed it (as the machine-learning consent does). */
class BiometricConsentPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: BiometricConsentContract.View,
) : BaseModulePresenter(view), BiometricConsentContract.Presenter {

    private val disposables = CompositeDisposable()
    private var consentId: String? = null

    override fun getConsent(regulationType: String) {
        disposables.add(
            incodeWelcomeRepository.fetchBiometricConsent(regulationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { consent ->
                        consentId = consent.machineLearningConsentId
                        view.showConsent(consent.title(), consent.consentText())
                    },
                    { publishResult(BiometricConsentResult(ResultCode.ERROR, it)) },
                )
        )
    }

    override fun submitConsent(isSigned: Boolean) {
        disposables.add(
            incodeWelcomeRepository.addConsent(isSigned, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { publishResult(BiometricConsentResult(ResultCode.SUCCESS, null, it.isSuccess && isSigned)) },
                    { publishResult(BiometricConsentResult(ResultCode.ERROR, it)) },
                )
        )
    }

    override fun publishResult(result: BiometricConsentResult) {
        publishResult(IncodeWelcome.getInstance().biometricConsentBus, result)
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
