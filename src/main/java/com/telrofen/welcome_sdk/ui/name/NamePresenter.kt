/*
 * Drives the name step. submitName disables the view's continue button, then takes one of two
 * paths. In capture-only mode it publishes a success NameResult straight away; otherwise it
 * uploads the name through the repository and publishes success or error from the outcome. Uploads
 * run on the io scheduler and deliver results on the main thread, and each subscription is kept in
 * a CompositeDisposable that onDestroy disposes.
 */
package com.telrofen.welcome_sdk.ui.name

import io.reactivex.disposables.CompositeDisposable
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NamePresenter @Inject constructor(
	private val repository: IncodeWelcomeRepository,
	nameView: NameContract.View
) : BaseModulePresenter(nameView), NameContract.Presenter {

	/**
	 * Kept for the presenter's own calls, though the same view is also handed to
	 * BaseModulePresenter.
	 */
	private val nameView = nameView
	private val disposables = CompositeDisposable()

	override fun onDestroy() {
		// Cancels any upload still in flight; RxJava disposes at once any subscription later added
		// to an already disposed container.
		disposables.dispose()
	}

	override fun publishResult(result: NameResult) {
		val bus = IncodeWelcome.instance.nameBus
		super.publishResult(bus, result)
	}

	override fun submitName(name: String) {
		// Disabled first to block repeat submits; only the upload's doFinally turns it back on, so
		// the capture-only path leaves it off.
		nameView.enableContinueButton(false)

		if (IncodeWelcome.instance.isCaptureOnlyMode) {
			publishResult(NameResult(ResultCode.SUCCESS, name = name))
			return
		}

		uploadName(name, object : IncodeWelcome.AddDataListener {
			override fun onError(error: Throwable) {
				publishResult(NameResult(ResultCode.ERROR, error))
			}

			override fun onSuccess() {
				publishResult(NameResult(ResultCode.SUCCESS, name = name))
			}

		})
	}

	private fun uploadName(name: String, listener: IncodeWelcome.AddDataListener) {
		// The listener hears success only when the response's isSuccess is true.
		val onUploaded: (ResponseSuccess) -> Unit = { if (it.isSuccess) listener.onSuccess() }
		val defaultErrorHandler = UploadNameErrorHandler(listener)

		var observer: (Throwable) -> Unit = {
			defaultErrorHandler.invoke(it)
		}

		repository.addName(name)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally {
				nameView.enableContinueButton(true)
			}
			.subscribe({ onUploaded(it) }, { observer(it) })
			.also {
				disposables.add(it)
			}
	}
}
