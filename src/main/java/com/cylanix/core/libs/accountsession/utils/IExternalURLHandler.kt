package com.cylanix.core.libs.accountsession.utils

interface IExternalURLHandler {
    fun openUrlInBrowser(url: String)
}
