package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface IDTypeChooserContract {
    interface View : BaseView {
        fun showTutorial(idType: IdScan.IdType)
    }

    interface Presenter : BasePresenter {
        fun onIdTypeChosen(idType: IdScan.IdType)
    }
}
