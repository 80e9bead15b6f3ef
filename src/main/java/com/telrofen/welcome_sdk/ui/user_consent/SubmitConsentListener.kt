/*
 * Turns the end of a consent upload into a UserConsentResult for the presenter. A completed upload
 * gives SUCCESS if the user accepted and USER_CANCELLED if they declined. Any failure gives ERROR
 * with the throwable.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult

internal class SubmitConsentListener internal constructor(
    private val status: Boolean,
    private val presenter: UserConsentPresenter
) : IncodeWelcome.AddDataListener {

    override fun onSuccess() {
        // The accepted flag set at construction picks the code here, not anything in the server
        // reply.
        when (status) {
            true -> presenter.dispatchResult(
                UserConsentResult(
                    ResultCode.SUCCESS,
                    null,
                    true
                )
            )
            else -> presenter.dispatchResult(UserConsentResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun onError(t: Throwable) {
        presenter.dispatchResult(UserConsentResult(ResultCode.ERROR, t))
    }
}
