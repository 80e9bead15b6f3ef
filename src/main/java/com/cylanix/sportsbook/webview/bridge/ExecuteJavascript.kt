/*
 * Carries a script for the bus, with refresh, logging and flow-tag settings.
 */
package com.cylanix.sportsbook.webview.bridge

data class ExecuteJavascript(val script: String, val shouldRefreshContent: Boolean = false, val shouldBeLogged: Boolean = true, val flowIdentifier: String = "")
