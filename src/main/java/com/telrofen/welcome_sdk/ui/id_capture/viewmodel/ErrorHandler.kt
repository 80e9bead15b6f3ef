/*
 * Handles uncaught coroutine failures from the ID capture view model: each exception is logged,
 * then either shown through the view model or, for retry-limit upload errors and device
 * environment exceptions, ends the screen through the close action.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

internal class ErrorHandler(private val viewModel: IdCaptureViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)

        // Terminal errors close the screen; everything else is shown to the user.
        if ((exception is IdCaptureUploadError.RetryCountLimit || exception is DeviceEnvironmentException).not()) {
            viewModel.showError(exception)
        } else {

            // Only device environment failures are reported to the repository before closing;
            // retry-limit errors simply close.
            if (exception is DeviceEnvironmentException)
                viewModel.idCaptureRepository.reportTerminalError(exception)

            viewModel.activityActionsHandler.closeScreenAction.invoke()
        }
    }
}
