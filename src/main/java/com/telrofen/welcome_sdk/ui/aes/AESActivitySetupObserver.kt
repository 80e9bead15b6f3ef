/*
 * Suspends while passing each UI state from the view model to a UiStateCollector bound to this
 * activity.
 */
package com.telrofen.welcome_sdk.ui.aes

internal suspend fun AESActivity.observeUiState() {
    viewModel.uiState.collect(UiStateCollector(this@observeUiState))
}
