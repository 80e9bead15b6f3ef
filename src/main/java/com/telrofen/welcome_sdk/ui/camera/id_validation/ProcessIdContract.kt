package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface ProcessIdContract {
    interface View : BaseView {
        fun showIdSummary()
    }

    interface Presenter : BasePresenter {
        fun processId()
        fun onIdSummaryClosed()
    }
}
