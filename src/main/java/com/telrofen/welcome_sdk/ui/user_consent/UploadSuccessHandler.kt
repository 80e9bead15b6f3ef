/*
 * Adapts a repository response for the add-data listener. Only a response whose isSuccess flag is
 * set reaches onSuccess; any other reply goes to onError as an IllegalStateException.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class UploadSuccessHandler internal constructor(
    private val listener: IncodeWelcome.AddDataListener
) : Function1<ResponseSuccess, Unit> {
    override fun invoke(responseSuccess: ResponseSuccess) {
        if (responseSuccess.isSuccess) {
            listener.onSuccess()
        } else {
            listener.onError(IllegalStateException("consent upload not accepted"))
        }
    }
}
