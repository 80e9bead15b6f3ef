/*
 * Carries the full airbridge-scheme URL taken from web view navigation.
 */
package com.cylanix.sportsbook.webview.policies

data class AirBridgeEventReceived(val data: String)
