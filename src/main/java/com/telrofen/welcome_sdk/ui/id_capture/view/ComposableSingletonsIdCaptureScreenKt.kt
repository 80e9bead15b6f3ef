/*
 * Holds two composable lambda instances for the ID capture screen, built once as the object loads,
 * and hands them out through two getters. Each getter also advances the shared flowState and
 * flowCounter modulo 128, and the parity of those counters decides whether it returns, so each
 * call shapes the next.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

object `ComposableSingletons$IdCaptureScreenKt` {
	// Branch counters updated on every access.
	private var flowState = 0
	private var flowCounter = 1

	/**
	 * The key 548420408 matches the one ComposableSingletonsIdCaptureScreenKt1 passes to
	 * traceEventStart.
	 */
	private var lambda1: (AnimatedContentScope, SuggestionBoxModel?, Composer, Int) -> Unit =
		composableLambdaInstance(548420408, false, ComposableSingletonsIdCaptureScreenKt1) as (AnimatedContentScope, SuggestionBoxModel?, Composer, Int) -> Unit
	private var lambda2: (RowScope, Composer, Int) -> Unit =
		composableLambdaInstance(506223903, false, ComposableSingletonsIdCaptureScreenKt2) as (RowScope, Composer, Int) -> Unit

	init {
		val step = flowState + 119
		flowCounter = step % 128
		if (step % 2 == 0) {
			throw NullPointerException()
		}
	}

	internal fun getLambda_1(): (AnimatedContentScope, SuggestionBoxModel?, Composer, Int) -> Unit {
		val step = flowState + 65
		var next = step % 128
		flowCounter = next
		if (step % 2 != 0) {
			val function = lambda1
			next += 37
			flowState = next % 128
			return function
		}
		throw NullPointerException()
	}

	/**
	 * Example: with flowState 0, next is 33, which is odd, so lambda2 is returned.
	 */
	internal fun getLambda_2(): (RowScope, Composer, Int) -> Unit {
		val state = flowState
		val step = state + 55
		flowCounter = step % 128
		val function = lambda2
		val next = state + 33
		flowCounter = next % 128
		if (next % 2 != 0) {
			return function
		}
		throw NullPointerException()
	}
}
