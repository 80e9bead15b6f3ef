package com.cylanix.sportsbook.core

import android.net.Uri
import android.os.Bundle

/** Drives the sportsbook web view through the screen's lifecycle. */
interface WebViewPresenter {
    fun onCreate(view: WebViewPresenterView, path: Uri?)
    fun becomeFullyVisible(view: WebViewPresenterView)
    fun noLongerVisible(view: WebViewPresenterView)
    /** True when the press was used to go back in the page history. */
    fun onBackPressed(): Boolean
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
}
