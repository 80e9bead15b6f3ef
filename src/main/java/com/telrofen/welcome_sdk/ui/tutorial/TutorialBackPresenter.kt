/*
 * Presenter for the back-of-ID tutorial screen, built by Dagger with the repository and the
 * tutorial view. When the user cancels, submitCancelledResult saves a cancelled back-scan result
 * in the repository and then publishes it on the SDK's back scan bus.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class TutorialBackPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: TutorialContract.View
) : BaseModulePresenter(view), TutorialContract.Presenter {

    override fun onDestroy() {
    }

    override fun submitCancelledResult() {
        // -2 marks the scan as cancelled by the user
        val result = IdScanResult(resultCode = -2)
        // The result is stored before it is published, so the repository call has already run when
        // the bus sends it on.
        repository.persistIdBackResult(result)
        // This goes on the back bus, which keeps front and back scan results apart.
        publishIdScanResult(IncodeWelcome.getInstance().backIdScanBus, result)
    }

}
