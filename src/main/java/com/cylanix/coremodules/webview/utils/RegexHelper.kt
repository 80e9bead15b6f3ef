package com.cylanix.coremodules.webview.utils

/**
 * A pattern matches when it is found anywhere in the string.
 */
internal class RegexHelper : IRegexHelper {
    override fun doesStringMatchPatterns(string: String, patterns: List<String>): Boolean =
        patterns.any { Regex(it).containsMatchIn(string) }
}
