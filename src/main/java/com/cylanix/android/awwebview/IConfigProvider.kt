package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWWebViewConfig

fun interface IConfigProvider {
    fun getConfig(): AWWebViewConfig?
}
