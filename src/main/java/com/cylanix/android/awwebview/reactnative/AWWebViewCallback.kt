/*
 * Turns each call the web view makes on its callback interface into a React Native event for the
 * JavaScript side. Every public override hands its arguments to a private helper, which builds an
 * action map holding a "type" string and a "payload" map. dispatchToReact then emits that action
 * as "onDispatchToReact", addressed to the web view's id. handleUrl is the only override that
 * returns a value. It decides from urlBlocklist whether the URL is handled and reports that
 * decision to React as well. Both session helpers format dates with one shared formatter.
 */
package com.cylanix.android.awwebview.reactnative

import android.annotation.SuppressLint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.IAWWebViewCallback
import com.cylanix.android.awwebview.types.SessionData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

/**
 * Both constructor arguments are kept for the object's lifetime. Every event is sent on behalf of
 * the single webView given here.
 */
class AWWebViewCallback(
    private val regexHelper: IRegexHelper,
    private val webView: AWWebView
) : IAWWebViewCallback {
    /**
     * handleUrl reads this field on each call, so a change applies from the next URL onward. It is
     * passed to the regex helper as is, null included.
     */
    internal var urlBlocklist: ArrayList<String>? = null

    override fun balanceMayHaveChanged() {
        dispatchBalanceMayHaveChanged(webView)
    }

    override fun closeRequested(sessionData: SessionData) {
        dispatchCloseRequestAction(
            webView,
            sessionData
        )
    }

    override fun handleUrl(url: String): Boolean {
        // The result is the negation of the helper's answer. A URL that matches a blocklist
        // pattern gives handled = false, and any other URL gives true.
        val handled = !regexHelper.doesStringMatchPatterns(url, urlBlocklist)
        // The event is sent before returning, so React hears about every URL decision, both true
        // and false.
        dispatchHandledUrl(webView, url, handled)
        return handled
    }

    override fun idScanResult(result: Boolean) {
        dispatchIdScanResult(webView, result)
    }

    override fun internalNavigation(page: String) {
        dispatchInternalNavigation(webView, page)
    }

    override fun loadError(code: Int, message: String?) {
        dispatchLoadError(webView, code, message)
    }

    override fun logEvent(eventName: String, data: JSONObject?, vendorTag: String?) {
        dispatchLogEvent(
            webView,
            eventName,
            data,
            vendorTag
        )
    }

    override fun loginFlowCompleted() {
        dispatchLoginFlowCompleted(webView)
    }

    /**
     * All four values are nullable and are forwarded unchanged; only dateCreated is converted, by
     * the helper.
     */
    override fun sessionChanged(
        id: String?,
        sessionId: String?,
        loginToken: String?,
        dateCreated: Date?
    ) {
        dispatchSessionChanged(
            webView,
            id,
            sessionId,
            loginToken,
            dateCreated
        )
    }

    override fun setUserData(
        userId: String,
        username: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        balance: Double?,
        hasDeposited: Boolean?
    ) {
        dispatchSetUserData(
            webView = webView,
            userId = userId,
            username = username,
            firstName = firstName,
            lastName = lastName,
            email = email,
            balance = balance,
            hasDeposited = hasDeposited
        )
    }

    override fun tmxProfilingResult(sessionId: String, result: Boolean) {
        dispatchTmxProfilingResult(
            webView,
            sessionId,
            result
        )
    }

    override fun topUpComplete(newBalance: Double) {
        dispatchTopUpComplete(
            webView,
            newBalance
        )
    }

    override fun userInteracted() {
        dispatchUserInteracted(webView)
    }

    /**
     * The pattern ends in a quoted literal Z and the zone is GMT, so output is UTC without
     * milliseconds. For example, the epoch instant formats as "1970-01-01T00:00:00Z".
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            this.timeZone = TimeZone.getTimeZone("GMT")
        }

    /**
     * An empty payload map is still attached, so every action React receives has both a type and a
     * payload key.
     */
    private fun dispatchBalanceMayHaveChanged(webView: AWWebView) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/balance-may-have-changed")
        action.putMap("payload", Arguments.createMap())
        this.dispatchToReact(webView, action)
    }

    private fun dispatchCloseRequestAction(
        webView: AWWebView,
        sessionData: SessionData
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/close-request-action")

        val payload = Arguments.createMap()
        payload.putString("id", sessionData.id)
        payload.putString("loginToken", sessionData.loginToken)
        payload.putString("sessionId", sessionData.sessionId)
        // A null date stays null in the payload instead of being formatted.
        payload.putString("dateCreated", sessionData.dateCreated?.let { this.dateFormat.format(it) })

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    /**
     * The handled flag sent here is the same value that handleUrl returns to the web view.
     */
    private fun dispatchHandledUrl(webView: AWWebView, url: String, handled: Boolean) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/handled-url")

        val payload = Arguments.createMap()
        payload.putString("url", url)
        payload.putBoolean("handled", handled)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchIdScanResult(webView: AWWebView, result: Boolean) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/id-scan-result")

        val payload = Arguments.createMap()
        payload.putBoolean("result", result)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchInternalNavigation(webView: AWWebView, page: String) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/internal-navigation")

        val payload = Arguments.createMap()
        payload.putString("page", page)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    /**
     * The message may be null and is forwarded as null.
     */
    private fun dispatchLoadError(webView: AWWebView, code: Int, message: String?) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/load-error-action")

        val payload = Arguments.createMap()
        payload.putInt("code", code)
        payload.putString("message", message)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchLogEvent(
        webView: AWWebView,
        eventName: String,
        data: Any?,
        vendorTag: String?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/log-event")

        val payload = Arguments.createMap()
        payload.putString("eventName", eventName)
        // The data is sent as text, not as a nested map. For a JSONObject this is its JSON string,
        // so the JavaScript side must parse it. A null value stays null.
        payload.putString("data", data?.toString())
        payload.putString("vendorTag", vendorTag)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchLoginFlowCompleted(webView: AWWebView) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/login-flow-completed")
        action.putMap("payload", Arguments.createMap())
        this.dispatchToReact(webView, action)
    }

    /**
     * The payload keys match those of the close-request action, so React can read both the same
     * way.
     */
    private fun dispatchSessionChanged(
        webView: AWWebView,
        id: String?,
        sessionId: String?,
        loginToken: String?,
        dateCreated: Date?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/session-changed-action")

        val payload = Arguments.createMap()
        payload.putString("id", id)
        payload.putString("sessionId", sessionId)
        payload.putString("loginToken", loginToken)
        payload.putString("dateCreated", dateCreated?.let { this.dateFormat.format(it) })

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchSetUserData(
        webView: AWWebView,
        userId: String,
        username: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        balance: Double?,
        hasDeposited: Boolean?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/set-user-data")

        val payload = Arguments.createMap()
        payload.putString("userId", userId)
        payload.putString("username", username)
        payload.putString("firstName", firstName)
        payload.putString("lastName", lastName)
        payload.putString("email", email)
        // A missing balance is sent as 0.0, so React cannot tell an unknown balance from a zero
        // balance.
        payload.putDouble("balance", balance ?: 0.0)
        // A missing hasDeposited is sent as false, which React cannot tell apart from an explicit
        // false.
        payload.putBoolean("hasDeposited", hasDeposited ?: false)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchTmxProfilingResult(webView: AWWebView, sessionId: String, result: Boolean) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/tmx-profiling-result")

        val payload = Arguments.createMap()
        payload.putString("sessionId", sessionId)
        payload.putBoolean("result", result)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchToReact(webView: AWWebView, action: WritableMap) {
        // The cast requires the web view's context to be a ReactContext; any other context throws
        // ClassCastException here.
        val reactContext = webView.context as ReactContext
        val rctEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

        // Every action uses this one event name. The JavaScript side tells the actions apart only
        // by the "type" string inside the map.
        rctEventEmitter.receiveEvent(webView.id, "onDispatchToReact", action)
    }

    private fun dispatchTopUpComplete(webView: AWWebView, newBalance: Double) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/top-up-complete-action")

        val payload = Arguments.createMap()
        payload.putDouble("newBalance", newBalance)

        action.putMap("payload", payload)

        this.dispatchToReact(webView, action)
    }

    private fun dispatchUserInteracted(webView: AWWebView) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/user-interacted-action")
        action.putMap("payload", Arguments.createMap())
        this.dispatchToReact(webView, action)
    }
}
