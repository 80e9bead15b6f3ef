package com.cylanix.coremodules.webview.utils

internal interface IRegexHelper {
    fun doesStringMatchPatterns(string: String, patterns: List<String>): Boolean
}
