package com.cylanix.coremodules.webview.useragent

interface IUserAgentUseCase {
    fun buildUserAgent(partialUserAgent: String?): String
}
