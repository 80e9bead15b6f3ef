/*
 * Models how a scan flow ended and turns each outcome into a JSON string: an empty result object
 * on success, or a failure object holding a type and a message.
 */
package com.cylanix.core.libs.accountverification.incode

import org.json.JSONObject

internal sealed interface IncodeCompletionResult {

	fun toJson(): String

	object Completed : IncodeCompletionResult {
		override fun toJson(): String = JSONObject(mapOf("result" to emptyMap<Any, Any>())).toString()
	}

	data class Error(
		private val result: IncodeIDScanFailureResult,
		private val message: String
	) : IncodeCompletionResult {
		override fun toJson(): String = JSONObject(
			mapOf(
				"failure" to mapOf(
					"type" to result.value,
					"message" to message
				)
			)
		).toString()
	}
}
