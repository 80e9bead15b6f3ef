package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Has the server process the captured ID (its OCR data) and publishes the result. When a side of the ID failed its
 * scan, the ID summary is shown first and the result goes out once the user closes it.
 */
class ProcessIdPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: ProcessIdContract.View,
) : BaseModulePresenter(view), ProcessIdContract.Presenter {

    private val disposables = CompositeDisposable()
    private var result = IdProcessResult(ResultCode.ERROR)

    override fun processId() {
        disposables.add(
            repository.processId(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onProcessed(it.first) },
                    { publishResult(IncodeWelcome.getInstance().idProcessBus, IdProcessResult(ResultCode.ERROR)) },
                )
        )
    }

    private fun onProcessed(processResult: IdProcessResult) {
        result = processResult
        if (failed(repository.idFrontResult?.resultCode) || failed(repository.idBackResult?.resultCode)) {
            view.showIdSummary()
        } else {
            publishResult(IncodeWelcome.getInstance().idProcessBus, result)
        }
    }

    // 0 is a successful scan; a side that wasn't scanned has no result.
    private fun failed(resultCode: Int?) = resultCode != null && resultCode != 0

    override fun onIdSummaryClosed() {
        publishResult(IncodeWelcome.getInstance().idProcessBus, result)
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
