package com.cylanix.sportsbook.core.usecase

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.appexperience.ReLaunchAppFlow
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStop
import io.reactivex.Observable
import io.reactivex.RxSinkStickySubject
import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.Subject

// Requests an app relaunch when the app returns to the foreground an hour or more after it was stopped.
class StaleLocationUseCase(bus: StickyEventBus, dateFactory: DateFactory) {

    private val inForeground: Observable<AppInForeground> = RxSourceSubject(bus, AppInForeground::class.java).subject()
    private val inBackground: Observable<AppStop> = RxSourceSubject(bus, AppStop::class.java).subject()
    private val relaunch: Subject<ReLaunchAppFlow> = RxSinkStickySubject(bus)

    /**
     * A negative delta, where past is after now, never counts as stale.
     */
    fun isOver1Hour(past: Long, now: Long) : Boolean {
        val delta = now-past
        // In Milliseconds.
        return delta >= (60*60*1000)
    }

    init {
        // Both timestamps come from dateFactory when the event arrives, not from the event itself.
        val onExit = inBackground.map { dateFactory.now() }
        val onReturn = inForeground.map { dateFactory.now() }
        // Each return meets the exit just before it; an exit meets the return before it (negative).
        Observables.combineLatest(onExit, onReturn)
            .filter { isOver1Hour(it.first, it.second) }
            .map { ReLaunchAppFlow }
            .subscribe(relaunch)
    }
}
