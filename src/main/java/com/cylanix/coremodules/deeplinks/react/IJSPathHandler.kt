/*
 * Bridges a native path check to JS: canHandle returns a deferred that resultFromJS later
 * completes.
 */
package com.cylanix.coremodules.deeplinks.react

import kotlinx.coroutines.CompletableDeferred

interface IJSPathHandler {
    fun canHandle(path: String, uuid: String): CompletableDeferred<Boolean>
    fun resultFromJS(uuid: String, result: Boolean)
}
