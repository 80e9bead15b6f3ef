package com.cylanix.coremodules.webview.usecases

/**
 * Receives the web view's downloads, in DownloadListener's shape.
 */
interface IFileDownloadUseCase {
    fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long)
}
