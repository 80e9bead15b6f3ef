package com.cylanix.sportsbook.webview.clients

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.events.ShowFileChooserEvent

/**
 * A page's file input asks the presenters for a file (sticky, until the permission is settled); a
 * link that opens a new window is handed out: a phone number to the dialler, any other link to the
 * browser.
 */
class SportsbookWebChromeClient(private val bus: FutureEventBus) : WebChromeClient() {
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        bus.postSticky(ShowFileChooserEvent(filePathCallback, fileChooserParams))
        return true
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val link = view?.hitTestResult?.extra ?: return false
        if (link.startsWith("tel:")) bus.post(PhoneCallerEvent(link.removePrefix("tel:"))) else bus.post(UserNavigationInWebviewEvent(link))
        return false
    }
}
