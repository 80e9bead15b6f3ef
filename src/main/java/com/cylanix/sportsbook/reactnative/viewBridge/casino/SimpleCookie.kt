/*
 * Holds one cookie's name, its value, the URL it belongs to and its domain.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

data class SimpleCookie(val key:String,val value:String,val url:String, val domain:String)
