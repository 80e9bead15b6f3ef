/*
 * Applies a ShowErrorState for the held error to the view model's UI state from a coroutine scope.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

private class ShowErrorCoroutine(private val viewModel: IdCaptureViewModel, private val error: Throwable) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.updateUiState(ShowErrorState(error, viewModel))
    }
}
