package com.cylanix.android.awwebview.reactnative

/** Tells whether any of the regular expressions occurs in the string. */
internal object RegexHelper : IRegexHelper {
    override fun doesStringMatchPatterns(string: String, patterns: List<String>?): Boolean =
        patterns.orEmpty().any { Regex(it).containsMatchIn(string) }
}
