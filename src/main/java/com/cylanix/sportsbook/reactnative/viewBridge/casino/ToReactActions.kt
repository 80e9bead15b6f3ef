/*
 * Builds the action map sent to React to load an SBK web view URL, optionally replacing the route.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

object ToReactActions {
    fun actionForSbkWebView(url:String, shouldReplaceRoute:Boolean):Map<String,Any> = mapOf(
        "type" to "casino/bridge/to-react/onLoadExternalUrl",
        "payload" to mapOf("webViewUrl" to url, "shouldReplaceRoute" to shouldReplaceRoute)
    )

}
