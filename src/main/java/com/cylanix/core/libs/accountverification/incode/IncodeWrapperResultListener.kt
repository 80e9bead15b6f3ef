/*
 * A single SDK onboarding listener that sends each success, user cancellation or error to every
 * registered observer as a completion result. Observers are kept in a concurrent map under random
 * UUID keys, and addObserver returns a closure that removes only that entry.
 */
package com.cylanix.core.libs.accountverification.incode

import com.cylanix.core.libs.accountverification.incode.IncodeIDScanFailureResult.UNKNOWN_ERROR
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanFailureResult.USER_EXIT
import com.telrofen.welcome_sdk.IncodeWelcome
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object IncodeWrapperResultListener : IncodeWelcome.OnboardingListener() {
	private val onResultObservers = ConcurrentHashMap<String, (IncodeCompletionResult) -> Unit>()

	private fun notifyObservers(result: IncodeCompletionResult) {
		// Observers may remove themselves while being notified, and the concurrent map's weakly
		// consistent iterator allows this.
		onResultObservers.values.forEach { it.invoke(result) }
	}

	internal fun addObserver(newObserver: (IncodeCompletionResult) -> Unit): () -> Unit {
		val id = UUID.randomUUID().toString()
		onResultObservers[id] = newObserver
		return {
			onResultObservers.remove(id)
		}
	}

	override fun onError(error: Throwable?) {
		super.onError(error)
		notifyObservers(
			IncodeCompletionResult.Error(
				UNKNOWN_ERROR,
				"Unknown Error - ${error?.message}"
			)
		)
	}

	override fun onSuccess() {
		super.onSuccess()
		notifyObservers(IncodeCompletionResult.Completed)
	}

	override fun onUserCancelled() {
		super.onUserCancelled()
		notifyObservers(IncodeCompletionResult.Error(USER_EXIT, "User Exit"))
	}
}
