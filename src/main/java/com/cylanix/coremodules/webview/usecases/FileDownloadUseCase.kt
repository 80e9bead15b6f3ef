package com.cylanix.coremodules.webview.usecases

import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter

/**
 * A web view can't save files itself: the download URL is handed to an outside app.
 */
internal class FileDownloadUseCase(private val urlPresenter: IExternalUrlPresenter) : IFileDownloadUseCase {
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        urlPresenter.present(url)
    }
}
