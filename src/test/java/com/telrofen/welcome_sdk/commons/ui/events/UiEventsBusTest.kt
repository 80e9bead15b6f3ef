package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiEventsBusTest {

    // A fragment sends its result through the bus; the host, subscribed to the results, gets those sent
    // while it is resumed, and only fragment results.
    @Test
    fun fragmentResultsReachTheHostOnlyWhileItIsResumed() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val bus = UiEventsBus(RxLifecycleObserver(owner.lifecycle))
        val results = bus.getDateOfExpiryCheckDigit().test()
        val resumed = FragmentResult()
        owner.registry.currentState = Lifecycle.State.RESUMED

        bus.dispatchDisplayHint(resumed)
        bus.dispatchDisplayHint(object : UiEvent {})
        owner.registry.currentState = Lifecycle.State.STARTED
        bus.dispatchDisplayHint(FragmentResult())

        results.assertValues(resumed)
    }
}
