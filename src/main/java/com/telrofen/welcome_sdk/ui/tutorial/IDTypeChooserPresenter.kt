package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import javax.inject.Inject

/** Keeps the ID type the user picks (ID card or passport) for the scan, and moves on to its tutorial. */
class IDTypeChooserPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: IDTypeChooserContract.View,
) : IDTypeChooserContract.Presenter {

    override fun onIdTypeChosen(idType: IdScan.IdType) {
        mIncodeWelcomeRepository.persistIdType(idType, IdCategory.FIRST)
        view.showTutorial(idType)
    }

    override fun onDestroy() {
    }
}
