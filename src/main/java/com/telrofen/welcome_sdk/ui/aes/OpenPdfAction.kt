/*
 * Opens the PDF at a list position, reading its URL from the current UI state when invoked, so the
 * position must be a valid index there.
 */
package com.telrofen.welcome_sdk.ui.aes

internal class OpenPdfAction(private val activity: AESActivity): (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.openPDFDocument(activity.viewModel.uiState.value.pdfDocuments[position].document.url)
    }
}
