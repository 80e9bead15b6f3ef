/*
 * Turns a batch of interview events into the request that sends them. The repository's sendEvents
 * observable is returned with a doOnNext hook that passes each ResponseSuccess to an
 * EventBatchLogger built for the same batch. invoke, mapEvents and forwardEvent update the shared
 * counters invokeState and resultState in turn, and their parity decides whether each call
 * returns.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.ObservableSource

internal class EventBatchMapper(private val repository: IncodeWelcomeRepository) :
    Function1<List<InterviewEvent>, ObservableSource<out ResponseSuccess>> {
    override fun invoke(events: List<InterviewEvent>): ObservableSource<out ResponseSuccess> {
        // resultState starts at 1 and stays odd. For example 1 + 9 = 10 in invoke, then 10 + 91 =
        // 101 in mapEvents, then 101 + 101 = 202, which is even, so the result is returned.
        invokeState = (resultState + 9) % 128
        val result = mapEvents(events = events)
        val counter = resultState + 101
        invokeState = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    private fun mapEvents(
        events: List<InterviewEvent>
    ): ObservableSource<out ResponseSuccess> {
        val observable = repository.sendEvents(events)
        val logger = EventBatchLogger(events = events)
        // Each emission passes through unchanged after being logged.
        val logged = observable.doOnNext { value -> forwardEvent(logger, value) }
        val counter = invokeState + 91
        resultState = counter % 128
        if (counter % 2 != 0) {
            return logged
        }
        throw ArithmeticException("/ by zero")
    }

    private companion object {
        private var invokeState = 0
        private var resultState = 1

        private fun forwardEvent(callback: Function1<ResponseSuccess, Unit>, value: ResponseSuccess) {
            val counter = resultState + 41
            invokeState = counter % 128
            if (counter % 2 == 0) {
                callback.invoke(value)
                resultState = (invokeState + 65) % 128
                return
            }
            callback.invoke(value)
            throw NullPointerException()
        }
    }
}
