/*
 * Contract for handling a scan request given a token, an API URL and an optional promise to
 * complete.
 */
package com.cylanix.core.libs.accountverification.incode

import kotlinx.coroutines.CompletableDeferred

interface IIncodeIDScanOnMessageHandler {
	fun onMessage(
		token: String?,
		apiUrl: String?,
		promise: CompletableDeferred<String>?
	)
}
