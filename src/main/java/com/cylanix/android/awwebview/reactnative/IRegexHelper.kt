package com.cylanix.android.awwebview.reactnative

interface IRegexHelper {
    fun doesStringMatchPatterns(string: String, patterns: List<String>?): Boolean
}
