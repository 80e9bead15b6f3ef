package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.results.IdScanResult
import io.reactivex.subjects.Subject

/** Presenter of one onboarding module: hands the module's result to its bus on the facade and closes the screen. */
abstract class BaseModulePresenter(private val view: BaseView) {

    protected fun <T : Any> publishResult(bus: Subject<T>, result: T) {
        bus.onNext(result)
        view.closeScreen()
    }

    protected fun publishIdScanResult(bus: Subject<IdScanResult>, result: IdScanResult) {
        publishResult(bus, result)
    }
}
