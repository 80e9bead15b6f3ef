package com.cylanix.core.libs.accountverification.ixsafen

import kotlinx.coroutines.x_2

interface IIxsafenIDScanOnMessageHandler {
    /**
     * Every argument is nullable, so callers may pass raw unvalidated values.
     */
    fun onMessage(token: String?, document: String?, issuingCountry: String?, faceCapture: String?, promise: x_2<String>?)
}
