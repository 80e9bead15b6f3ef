package com.cylanix.sportsbook.reactnative.dataviz.tools

/** Told when the user touches the page (once per gesture). */
internal fun interface IConfigurableWebViewUserInteraction {
    fun onUserInteracted()
}
