/*
 * Member-less singleton object, so every reference points to the same instance.
 */
package com.cylanix.sportsbook.webview.policies

object ShowAccessDeniedDialog
