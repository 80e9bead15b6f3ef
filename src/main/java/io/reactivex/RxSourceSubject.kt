/*
 * Bridges an event bus into RxJava: the bus hands each event of type T to the subscriber method,
 * which pushes it into a BehaviorSubject that callers read or subscribe to.
 */
package io.reactivex

import androidx.annotation.Keep

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.GenericBase
import com.cylanix.android.core.Subscribe
import com.cylanix.crash.CrashLogger

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/*
  Registers on the given `EventBus` & exposes the received events of type [T]
  through a `BehaviorSubject`.
*/
@Keep
class RxSourceSubject<T : Any>(eventBus: EventBus, clazz: Class<T>) : GenericBase<T>(clazz) {

    private var subject : Subject<T> = BehaviorSubject.create()

    private fun onNext(t: T) = subject.onNext(t)

    val value: T?
        get() = (subject as BehaviorSubject<T>).value

    override fun hashCode(): Int = subject.hashCode()

    override fun equals(other: Any?): Boolean = this === other

    @Subscribe
    fun on(event: T) = onNext(event)

    /**
     * Runs after the subject field is set, so events delivered once registered land in an existing
     * subject; the logging subscription reports any error pushed into it.
     */
    init {
        eventBus.register(this)
        subject.doOnError { CrashLogger.get().log("RxSourceSubject onError received", "class: ${clazz.simpleName}, message: ${it.message}") }
            .subscribe()
    }

    fun subject(): Subject<T> = subject

    @Keep
    companion object {
        /**
         * Reified B supplies the Class token; only the subject is returned, not the wrapper.
         */
        @Keep
        @JvmStatic
        inline fun <reified B : Any> create(eventBus: EventBus): Subject<B> =
            RxSourceSubject(eventBus,
                B::class.java).subject()
    }
}
