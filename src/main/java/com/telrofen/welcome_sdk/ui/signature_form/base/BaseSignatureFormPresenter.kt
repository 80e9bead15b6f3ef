package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/** Uploads the drawn signature and publishes whether the server took it. */
class BaseSignatureFormPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: BaseSignatureFormContract.View,
) : BaseModulePresenter(view), BaseSignatureFormContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun uploadSignature(image: File) {
        view.enableContinueButton(false)
        disposables.add(
            repository.sendSignature(image) { _, _ -> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { publishResult(SignatureFormResult(ResultCode.SUCCESS, signature = image, success = it.isSuccess)) },
                    { publishResult(SignatureFormResult(ResultCode.ERROR, error = it)) },
                )
        )
    }

    override fun publishResult(result: SignatureFormResult) {
        publishResult(IncodeWelcome.getInstance().signatureFormBus, result)
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
