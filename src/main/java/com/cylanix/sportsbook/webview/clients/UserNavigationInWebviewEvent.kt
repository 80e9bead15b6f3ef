/*
 * Data class holding one mutable URI string.
 */
package com.cylanix.sportsbook.webview.clients

data class UserNavigationInWebviewEvent(var uriString: String)
