/*
 * Contract for a handler that takes raw scan inputs and completes a string promise with the
 * outcome.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import kotlinx.coroutines.CompletableDeferred

interface IIxsafenIDScanOnMessageHandler {
    fun onMessage(token: String?, document: String?, issuingCountry: String?, faceCapture: String?, promise: CompletableDeferred<String>?)
}
