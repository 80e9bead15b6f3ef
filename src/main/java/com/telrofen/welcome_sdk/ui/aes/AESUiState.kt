package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

internal data class AESUiState(
    val aesScreenState: AESScreenState = AESScreenState.LoadingDocuments,
    val pdfDocuments: List<PdfDocument> = emptyList(),
    val isContinueButtonEnabled: Boolean = false,
    val isAesUploadContinueBtnEnabled: Boolean = false,
) {
    data class PdfDocument(val document: ResponseDocuments.Document)
}
