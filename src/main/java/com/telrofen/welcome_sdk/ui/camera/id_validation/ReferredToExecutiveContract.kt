package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BaseView
import java.io.File

interface ReferredToExecutiveContract {
    interface View : BaseView {
        fun showResults(idType: IdScan.IdType)
    }

    interface Presenter {
        fun init()
        fun getFrontIdResult(): Int
        fun getBackIdResult(): Int
        fun getImageFile(idType: IdScan.IdType, scanStep: IdScan.ScanStep): File
    }
}
