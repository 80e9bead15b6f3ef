package io.reactivex

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.StickyEventBus

import io.reactivex.subjects.Subject

/*
  Class encapsulates access to a `BehaviorSubject` & forwards every value
  passed to .onNext(e) to the provided [StickyEventBus] as a sticky event.
*/
@Keep
class RxSinkStickySubject<T : Any>(eventBus: StickyEventBus) : RxSinkSubject<T>(eventBus) {

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: StickyEventBus): Subject<B> =
            RxSinkStickySubject<B>(eventBus)
    }

    /*
      Observes the subject & forwards the observed values to the Bus via `postSticky(e)`
    */
    @SuppressLint("CheckResult")
    override fun publish(eventBus: EventBus) {
        subject.subscribe({
            (eventBus as StickyEventBus)!!.postSticky(it)
        }, { })
    }
}
