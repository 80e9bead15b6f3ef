/*
 * Data class holding one mutable phone string value.
 */
package com.cylanix.sportsbook.webview.clients

data class PhoneCallerEvent(var phoneString: String)
