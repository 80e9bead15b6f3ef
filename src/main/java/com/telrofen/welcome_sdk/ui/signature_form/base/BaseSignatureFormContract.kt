package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import java.io.File

interface BaseSignatureFormContract {
    interface View : BaseView {
        fun enableContinueButton(enable: Boolean)
    }

    interface Presenter : BasePresenter {
        fun uploadSignature(image: File)
        fun publishResult(result: SignatureFormResult)
    }
}
