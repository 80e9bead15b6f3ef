/*
 * Reports page-load progress on a sticky bus and decides when a WebView error should raise the
 * content-error screen. Started and finished URLs are posted as events and tracked in a set of
 * loads still in progress. Every received error is logged for diagnostics. A WebViewContentError
 * is posted only when the failing URL is non-null and the error belongs to the main frame or to a
 * URL that is still loading.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.events.FinishedLoadingUrl
import com.cylanix.sportsbook.events.StartedLoadingUrl

class EventsWebViewPolicy(private val bus: StickyEventBus) : WebViewPolicy {
  /* Set of all urls whose loading has been started, but not finished yet. An error for one of these
     urls, or for the main frame, shows the error screen.
    */
  private val urlsLoading = mutableSetOf<String>()
  /**
   * Used as the event name for both diagnostic log entries below.
   */
  private val TAG = "Webview Error"
  override fun onPageStarted(view: WebView?, url: String?) {
    url?.let {
      bus.post(StartedLoadingUrl(it))
      urlsLoading.add(it)
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    url?.let {
      bus.post(FinishedLoadingUrl(it))
      // A finish that arrives without a matching start leaves the set unchanged.
      urlsLoading.remove(it)
    }
  }

  override fun onReceivedError(
    view: WebView?,
    errorCode: Int?,
    failingUrl: String?,
    errorDefinition: String?,
    isForMainFrame: Boolean?,
    isRedirect: Boolean?,
    hasGesture: Boolean?,
  ) {
    AppMonitor.instance.logEvent(TAG, mapOf("message" to "onReceivedError - Error definition: $errorDefinition  - error code: $errorCode  - Url failing: $failingUrl - isRedirect: $isRedirect -  hasGesture: $hasGesture"), HandlingHint.DIAGNOSTIC)
    // A null isForMainFrame counts as false, so errors without frame information show the screen
    // only while their URL is still loading.
    if ((isForMainFrame == true || failingUrl in urlsLoading) && failingUrl != null) {
      AppMonitor.instance.logEvent(TAG, mapOf("message" to "Error screen displayed - Error definition: $errorDefinition  - error code: $errorCode  - Url failing: $failingUrl - isRedirect: $isRedirect -  hasGesture: $hasGesture"), HandlingHint.DIAGNOSTIC)
      bus.postSticky(WebViewContentError)
    }
  }
}
