package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface GovernmentValidationContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun processGovernmentValidation()
        fun publishResult(result: GovernmentValidationResult)
    }
}
