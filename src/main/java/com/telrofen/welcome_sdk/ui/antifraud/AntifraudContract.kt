package com.telrofen.welcome_sdk.ui.antifraud

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface AntifraudContract {
    interface View : BaseView {
        fun showNoNetworkMessage(retry: () -> Unit)
    }

    interface Presenter : BasePresenter {
        fun processAntifraud()
    }
}
