package io.reactivex

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.cylanix.android.awsdkutils.eventbus.EventBus

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Keep
open class SdkUtilsRxSinkSubject<T : Any>(eventBus: EventBus) : Subject<T>() {

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: EventBus): Subject<B> =
            SdkUtilsRxSinkSubject<B>(eventBus)
    }

    protected var subject: Subject<T> = BehaviorSubject.create()

    init {
        publish(eventBus)
    }

    override fun subscribeActual(observer: Observer<in T>?) = subject.subscribeActual(observer)
    override fun hasComplete(): Boolean = subject.hasComplete()
    override fun hasThrowable(): Boolean = subject.hasThrowable()
    override fun getThrowable(): Throwable? = subject.throwable
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun hasObservers(): Boolean = subject.hasObservers()
    override fun onNext(t: T) = subject.onNext(t)

    override fun hashCode(): Int = subject.hashCode()

    // Default implementation. Override in inheriting class if you need a custom behaviour.
    @SuppressLint("CheckResult")
    protected open fun publish(eventBus: EventBus) {
        subject.subscribe({ eventBus.post(it) }, { })
    }

    /*
      Replaces the underlying subject with a fresh `BehaviorSubject` whose values go to the
      given `EventBus` instance. Values held by the previous subject are not carried over
      & should be reemitted.
    */
    fun reset(eventBus: EventBus) {
        subject = BehaviorSubject.create()
        publish(eventBus)
    }

    override fun equals(other: Any?): Boolean = this === other
}
