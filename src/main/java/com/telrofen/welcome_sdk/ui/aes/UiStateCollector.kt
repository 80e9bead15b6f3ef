/*
 * Applies each emitted UI state to the activity in order: the screen state, then the adapter's
 * document count, then the enabled flags of the two continue buttons.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(private val activity: AESActivity): FlowCollector<AESUiState> {
    override suspend fun emit(value: AESUiState) {
        activity.updateViewState(value.aesScreenState)
        activity.rvAdapter.updatedNumberOfDocs(value.pdfDocuments.size)
        activity.binding.continueButton.isEnabled = value.isContinueButtonEnabled
        // The upload layout's continue button follows its own flag, separate from the main
        // continue button's.
        activity.binding.aesUploadLayout.aesUploadContinueButton.isEnabled = value.isAesUploadContinueBtnEnabled
    }
}
