package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface BiometricConsentContract {
    interface View : BaseView {
        fun showConsent(title: String?, consentText: String?)
    }

    interface Presenter : BasePresenter {
        fun getConsent(regulationType: String)
        fun submitConsent(isSigned: Boolean)
        fun publishResult(result: BiometricConsentResult)
    }
}
