/*
 * Forwards error and cancel callbacks to the given OnboardingListener; it is open so subclasses
 * inherit this forwarding.
 */
package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.IncodeWelcome

internal open class CommonBaseListener(
    private val onboardingListener: IncodeWelcome.OnboardingListener
) : BaseListener {

    override fun onError(error: Throwable?) {
        onboardingListener.onError(error)
    }

    override fun onUserCancelled() {
        onboardingListener.onUserCancelled()
    }
}
