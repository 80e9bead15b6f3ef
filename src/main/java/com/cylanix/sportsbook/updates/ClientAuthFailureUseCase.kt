/*
 * Turns client-auth-failure bus events into a deprecation dialog prompt with updates marked
 * possible.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.ClientAuthFailed
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import java.util.concurrent.TimeUnit

class ClientAuthFailureUseCase(
    bus: EventBus

) {
    private val authFailed = RxSourceSubject(bus, ClientAuthFailed::class.java).subject()
    private val promptUser = RxSinkSubject<PromptDeprecatedDialog>(bus)

    init {
        // throttleFirst passes one failure and drops the rest for a second, so a burst yields one
        // prompt.
        authFailed
            .throttleFirst(1, TimeUnit.SECONDS)
            .map { PromptDeprecatedDialog(true) }
            .subscribe(promptUser)
    }
}
