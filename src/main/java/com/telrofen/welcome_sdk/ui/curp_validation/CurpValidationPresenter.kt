/*
 * Presenter that keeps its injected view and hands CurpValidationResult values to the
 * curpValidationBus held by the IncodeWelcome singleton, either through the base presenter or
 * directly.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class CurpValidationPresenter @Inject constructor(view: CurpValidationContract.View) :
    BaseModulePresenter(view), CurpValidationContract.Presenter {


    private val view: CurpValidationContract.View

    /**
     * Goes through the BaseModulePresenter publishing helper with the bus and result.
     */
    override fun publishResult(result: CurpValidationResult) {
        
        super.publishResult(
            IncodeWelcome.getInstance().curpValidationBus,
            result
        )
        

    }

    init {
        this.view = view
    }

    override fun onDestroy() {
    }


    /**
     * Calls onNext on the bus directly, skipping the base presenter helper used by publishResult.
     */
    override fun notifyResult(result: CurpValidationResult) {
        
        IncodeWelcome.getInstance().curpValidationBus.onNext(result)
        

    }
}
