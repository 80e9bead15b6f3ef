package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Asks the server to check the captured ID against the government's records, and publishes the answer. */
class GovernmentValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: GovernmentValidationContract.View,
) : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun processGovernmentValidation() {
        disposables.add(
            repository.processGovernmentValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { publishResult(GovernmentValidationResult(ResultCode.SUCCESS, response = it)) },
                    { publishResult(GovernmentValidationResult(ResultCode.ERROR, error = it)) },
                )
        )
    }

    override fun publishResult(result: GovernmentValidationResult) {
        publishResult(IncodeWelcome.getInstance().governmentValidationBus, result)
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
