package io.reactivex

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus

import io.reactivex.subjects.Subject

/*
  Class encapsulates access to a `BehaviorSubject` & forwards every value
  passed to .onNext(e) to the provided [StickyEventBus] as a sticky event.
*/
@Keep
class SdkUtilsRxSinkStickySubject<T : Any>(eventBus: StickyEventBus) : SdkUtilsRxSinkSubject<T>(eventBus) {

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: StickyEventBus): Subject<B> =
            SdkUtilsRxSinkStickySubject<B>(eventBus)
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
