/*
 * Handles user consent for the consent screen. submitUserConsent uploads the title, text and
 * accepted flag through the repository on the io scheduler and receives the reply on the main
 * thread. The reply goes through UploadSuccessHandler or UserConsentErrorLogger into a
 * SubmitConsentListener, which calls dispatchResult to publish on the SDK's user-consent bus.
 * Subscriptions are held in a CompositeDisposable that onDestroy disposes.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: UserConsentContract.View
) : BaseModulePresenter(
    view
), UserConsentContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        // Passing this presenter lets the listener publish the result through dispatchResult.
        uploadUserConsent(title, content, status, SubmitConsentListener(status, this))
    }

    private fun uploadUserConsent(consentTitle: String, consentText: String, isConsentAccepted: Boolean, listener: IncodeWelcome.AddDataListener) {
        val responseObservable = repository.addUserConsent(consentTitle, consentText, isConsentAccepted)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            responseObservable.subscribe(
                UploadSuccessHandler(listener)::invoke,
                UserConsentErrorLogger(listener)::invoke
            )
        )
    }

    internal fun dispatchResult(result: UserConsentResult) {
        publishResult(IncodeWelcome.getInstance().userConsentBus, result)
    }

    override fun onDestroy() {
        // After dispose, any later subscription added to the composite is disposed at once, so
        // uploads started after onDestroy never deliver a result.
        disposables.dispose()
    }
}
