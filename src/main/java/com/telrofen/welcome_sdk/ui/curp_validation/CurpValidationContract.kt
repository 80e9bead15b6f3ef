package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

interface CurpValidationContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        /** Publishes the step's result and closes the screen. */
        fun publishResult(result: CurpValidationResult)

        /** Tells the bus about a result while the screen stays for another try. */
        fun notifyResult(result: CurpValidationResult)
    }
}
