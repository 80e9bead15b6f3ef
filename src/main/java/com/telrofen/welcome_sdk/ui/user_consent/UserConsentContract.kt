package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface UserConsentContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun submitUserConsent(title: String, content: String, status: Boolean)
    }
}
