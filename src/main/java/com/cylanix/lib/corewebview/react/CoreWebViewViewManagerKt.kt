/*
 * Builds the bubbled event registration map React Native reads for a view event.
 */
@file:JvmName("CoreWebViewViewManagerKt")

package com.cylanix.lib.corewebview.react

internal fun linkEventToJS(eventName: String, jsFunction: String): Pair<String, Any> {
    return eventName to mapOf(
        "phasedRegistrationNames" to mapOf(
            "bubbled" to jsFunction
        )
    )
}
