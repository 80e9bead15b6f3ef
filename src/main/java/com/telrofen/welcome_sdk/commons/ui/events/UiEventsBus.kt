/*
 * Carries UI events through one subject: dispatchDisplayHint pushes events in, and
 * getDateOfExpiryCheckDigit returns the FragmentResult events from the lifecycle-gated stream
 * built in safeUiEvents. Each method updates the shared counters before returning or throwing.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UiEventsBus(
    private val rxLifecycleObserver: RxLifecycleObserver
) {

    // Shared counters whose parity decides between the normal path and a thrown NullPointerException.
    companion object {
        private var counter = 1
        private var savedCounter = 0
    }

    /**
     * Hot subject, so subscribers receive only events sent after they subscribe.
     */
    private val events: PublishSubject<UiEvent> = PublishSubject.create()

    /**
     * The event is emitted on both branches before any throw; with savedCounter 0, counter becomes
     * 125 and then 57, both odd, so the call returns.
     */
    fun dispatchDisplayHint(event: UiEvent) {
        counter = (savedCounter + 125) % 128
        if ((counter % 2 != 0)) {
            events.onNext(event)
            counter = (savedCounter + 57) % 128
            if ((counter % 2 == 0)) throw NullPointerException()
        } else {
            events.onNext(event)
            throw NullPointerException()
        }
    }

    fun getDateOfExpiryCheckDigit(): Observable<FragmentResult> {
        counter = (savedCounter + 97) % 128
        val fragmentResultObservable = safeUiEvents().ofType(FragmentResult::class.java)
        // By this point safeUiEvents has reset counter, so from savedCounter 0 it is 37, and this
        // gives 158 % 128 = 30, which is even, so the stream is returned.
        savedCounter = (counter + 121) % 128
        return if (savedCounter % 2 == 0) fragmentResultObservable else throw NullPointerException()
    }

    private fun safeUiEvents(): Observable<out UiEvent> {
        counter = (savedCounter + 37) % 128
        // Events pass only while the lifecycle is resumed.
        val isResumingVelvetCamera = events.hide()
            .compose(
                ObservableTransformers.OverlayImagePainter(
                    rxLifecycleObserver.observe().map { it == Lifecycle.Event.ON_RESUME }
                )
            )
        savedCounter = (counter + 107) % 128

        return if (savedCounter % 2 == 0) isResumingVelvetCamera else throw NullPointerException()

    }

}
