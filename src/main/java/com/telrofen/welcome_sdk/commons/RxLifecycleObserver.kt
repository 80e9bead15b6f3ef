/*
 * Turns the callbacks of one Lifecycle into an RxJava stream of Lifecycle.Event. observe registers
 * this object with the lifecycle on its first call and returns the current BehaviorSubject wrapped
 * in doOnSubscribe and doOnDispose hooks; each lifecycle override pushes its event into that
 * subject. Subscriptions are counted in pendingCount: subscribing reaches the increment through
 * dispatch, and disposing decrements it. When the count reaches zero, reset unregisters, completes
 * the subject and swaps in a fresh one. Static counters kept modulo 128 decide by parity whether a
 * call returns or throws.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class RxLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    /**
     * Set to true once this object is registered with the lifecycle and back to false by reset, so
     * observe adds the observer at most once per cycle.
     */
    private var cancelled = false
    /**
     * Replays the latest event to each new subscriber. reset replaces it, so a stream from an
     * earlier observe call completes instead of getting later events.
     */
    private var overlaySubject: BehaviorSubject<Lifecycle.Event> = BehaviorSubject.create()

    /**
     * Number of live subscriptions to the stream that observe returns.
     */
    private var pendingCount = AtomicInteger(0)

    fun observe(): Observable<Lifecycle.Event> {
        val entry = flowCounterB + 83
        flowCounterA = entry % 128
        // On the first call flowCounterB is 1, so 1 + 83 = 84 is even and the stream is built; an
        // odd sum throws.
        if (entry % 2 == 0) {
            if (!cancelled) {
                lifecycle.addObserver(this)
                cancelled = true
            }
            // hide stops subscribers from casting the stream back to the subject and pushing
            // events into it.
            val observable = overlaySubject.hide()
            // Runs on each subscribe. On a first call it sets callbackCounterB to 15 and then to
            // 120 and increments the count; 15 + 123 = 138 is even, so it does not throw.
            val function: (Any?) -> Unit = {
                val callbackEntry = callbackCounterB + 15
                callbackCounterA = callbackEntry % 128
                val countEntry = callbackCounterA + 105
                callbackCounterB = countEntry % 128
                pendingCountOf(this).incrementAndGet()
                val countExit = callbackCounterA + 123
                callbackCounterB = countExit % 128
                if (countExit % 2 != 0) {
                    throw NullPointerException()
                }
                val callbackExit = callbackCounterB + 53
                callbackCounterA = callbackExit % 128
            }
            val observer = this
            // Subscribing runs function through dispatch. Disposing decrements the count and can
            // reset this observer.
            val tracked = observable.doOnSubscribe { onSubscribe(function, it) }
                .doOnDispose { onDispose(observer) }
            val exit = flowCounterA + 95
            flowCounterB = exit % 128
            return tracked
        }
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {
        val entry = flowCounterB + 21
        flowCounterA = entry % 128
        super.onCreate(owner)
        // BehaviorSubject keeps this event as its latest value for later subscribers.
        overlaySubject.onNext(Lifecycle.Event.ON_CREATE)
        val exit = flowCounterA + 101
        flowCounterB = exit % 128
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val entry = flowCounterA + 33
        flowCounterB = entry % 128
        super.onDestroy(owner)
        overlaySubject.onNext(Lifecycle.Event.ON_DESTROY)
        val exit = flowCounterA + 59
        flowCounterB = exit % 128
        if (exit % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        val entry = flowCounterB + 9
        flowCounterA = entry % 128
        if (entry % 2 == 0) {
            super.onPause(owner)
            overlaySubject.onNext(Lifecycle.Event.ON_PAUSE)
        } else {
            super.onPause(owner)
            overlaySubject.onNext(Lifecycle.Event.ON_PAUSE)
            throw ArithmeticException("/ by zero")
        }
        val exit = flowCounterB + 103
        flowCounterA = exit % 128
        if (exit % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        val entry = flowCounterA + 61
        flowCounterB = entry % 128
        if (entry % 2 != 0) {
            super.onResume(owner)
            overlaySubject.onNext(Lifecycle.Event.ON_RESUME)
            val exit = flowCounterB + 77
            flowCounterA = exit % 128
            return
        }
        super.onResume(owner)
        overlaySubject.onNext(Lifecycle.Event.ON_RESUME)
        throw NullPointerException()
    }

    override fun onStart(owner: LifecycleOwner) {
        val entry = flowCounterA + 107
        flowCounterB = entry % 128
        if (entry % 2 != 0) {
            super.onStart(owner)
            overlaySubject.onNext(Lifecycle.Event.ON_START)
            val exit = flowCounterB + 99
            flowCounterA = exit % 128
            return
        }
        super.onStart(owner)
        overlaySubject.onNext(Lifecycle.Event.ON_START)
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
        val entry = flowCounterB + 37
        flowCounterA = entry % 128
        super.onStop(owner)
        overlaySubject.onNext(Lifecycle.Event.ON_STOP)
        val exit = flowCounterB + 113
        flowCounterA = exit % 128
        if (exit % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    fun reset() {
        val entry = flowCounterA + 55
        flowCounterB = entry % 128
        // Unregistering and clearing the flag let the next observe call register again.
        lifecycle.removeObserver(this)
        cancelled = false
        // Existing subscribers receive onComplete before the new subject replaces the old one.
        overlaySubject.onComplete()
        overlaySubject = BehaviorSubject.create()
        // Zeroed so the next cycle counts from nothing.
        pendingCount.set(0)
    }

    companion object {
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var callbackCounterA = 1
        private var callbackCounterB = 0

        // The three keys pick either the subscribe callback or the subscriber count lookup
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The test reduces to first + second == 1, and third never changes the result.
            // pendingCountOf passes -281124820 + 281124821 = 1, so it reads the count. onSubscribe
            // passes 343353026 - 343353026 = 0, so it runs the callback.
            val notFirst = first.inv()
            val notSecond = second.inv()
            val notThird = third.inv()
            val result: Any?
            if (first * -209 + second * -209 + (notFirst or notSecond).inv() * 210 +
                ((notSecond or notThird).inv() or (notFirst or third).inv()) * 210 +
                ((first or notSecond or third).inv() or (second or (notFirst or notThird)).inv()) * 210 != 1
            ) {
                // In the callback branch, args holds the function and then its argument, and the
                // result is null.
                @Suppress("UNCHECKED_CAST")
                val function = args[0] as (Any?) -> Any?
                val value = args[1]
                val entry = flowCounterA + 69
                flowCounterB = entry % 128
                function.invoke(value)
                val exit = flowCounterB + 39
                flowCounterA = exit % 128
                result = null
            } else {
                result = readPendingCount(args)
            }
            return result
        }

        /**
         * On the even-entry path, decrements the count and calls reset once the last subscription
         * is gone.
         */
        private fun onDispose(observer: RxLifecycleObserver) {
            val entry = flowCounterB + 41
            flowCounterA = entry % 128
            if (entry % 2 == 0) {
                if (observer.pendingCount.decrementAndGet() == 0) {
                    observer.reset()
                }
                val exit = flowCounterB + 125
                flowCounterA = exit % 128
                if (exit % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return
            }
            observer.pendingCount.decrementAndGet()
            throw NullPointerException()
        }

        /**
         * Returns the AtomicInteger itself rather than its value, so callers change the count in
         * place. It returns only when flowCounterA + 125 is odd, that is, when flowCounterA is
         * even.
         */
        private fun readPendingCount(args: Array<Any?>): Any? {
            val observer = args[0] as RxLifecycleObserver
            val entry = flowCounterA + 125
            var next = entry % 128
            flowCounterB = next
            val parity = if (entry % 2 == 0) 0 else 1
            val count = observer.pendingCount
            if (parity != 1) {
                throw ArithmeticException("/ by zero")
            }
            next += 113
            flowCounterA = next % 128
            return count
        }

        @JvmStatic
        fun pendingCountOf(observer: RxLifecycleObserver): AtomicInteger {
            return dispatch(
                arrayOf<Any?>(observer), -281124820, 281124821,
                System.currentTimeMillis().toInt()
            ) as AtomicInteger
        }

        /**
         * Runs the subscribe callback with the Disposable from doOnSubscribe, by way of dispatch's
         * callback branch.
         */
        private fun onSubscribe(function: (Any?) -> Unit, value: Any?) {
            dispatch(arrayOf<Any?>(function, value), 343353026, -343353026, System.currentTimeMillis().toInt())
        }
    }
}
