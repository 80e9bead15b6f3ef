package com.cylanix.android.awwebview

import androidx.appcompat.app.ActionBar
import com.cylanix.android.awwebview.types.SessionData
import java.lang.ref.WeakReference
import java.util.Date
import org.json.JSONObject

/**
 * What the web view reports to its host. Every method has a default, so a host implements only
 * what it needs.
 */
interface IAWWebViewCallback {
    fun balanceMayHaveChanged() {}
    fun closeRequested(sessionData: SessionData) {}
    /** Returns false for a URL the web view must not load. */
    fun handleUrl(url: String): Boolean = true
    fun idScanResult(result: Boolean) {}
    fun internalNavigation(page: String) {}
    fun loadError(code: Int, message: String?) {}
    fun logEvent(eventName: String, data: JSONObject?, vendorTag: String?) {}
    fun loginFlowCompleted() {}
    fun sessionChanged(id: String?, sessionId: String?, loginToken: String?, dateCreated: Date?) {}
    fun setUserData(
        userId: String,
        username: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        balance: Double?,
        hasDeposited: Boolean?
    ) {}
    fun tmxProfilingResult(sessionId: String, result: Boolean) {}
    fun topUpComplete(newBalance: Double) {}
    fun userInteracted() {}
    fun webViewActionbar(actionBar: WeakReference<ActionBar>) {}
    /** Returns true when the host handled the toolbar's navigation icon. */
    fun onNavigationIconClick(): Boolean = false
}
