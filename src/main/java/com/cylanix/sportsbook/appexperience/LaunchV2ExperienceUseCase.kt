/*
 * Reads version, state and latest-URL events from the bus as source subjects. It pushes the
 * derived FindStateInCookieEvent and LaunchV2AppExperience values back to the bus through sink
 * subjects. Both chains are wired in the constructor.
 */
package com.cylanix.sportsbook.appexperience

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import io.reactivex.Observable
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class LaunchV2ExperienceUseCase(private val bus: EventBus) {

    private val stateAvailable: Subject<StateAvailable> = RxSourceSubject(bus, StateAvailable::class.java).subject()
    private val versionAvailable: Subject<SportsbookVersionAvailable> = RxSourceSubject(bus, SportsbookVersionAvailable::class.java).subject()
    private val latestUrl: Subject<LatestPresentedWebViewUrl> = RxSourceSubject(bus, LatestPresentedWebViewUrl::class.java).subject()
    private val launchV2: Subject<LaunchV2AppExperience> = RxSinkSubject(bus)
    private val findState: Subject<FindStateInCookieEvent> = RxSinkSubject(bus)

    // Version 2 first asks for the state, then launches once version, state and latest URL are known
    init {
        // Every version event equal to "2" triggers a state lookup, including repeats, because
        // nothing filters out duplicates.
        val startFindingState: Observable<SportsbookVersionAvailable> = versionAvailable
                .filter { it.sportsbookVersion == "2" }

        startFindingState
                .map { FindStateInCookieEvent }
                .subscribe(findState)

        // combineLatest emits only after all three sources have produced a value. It then emits
        // again on every change, pairing each new value with the others' latest.
        val normalLaunchSequence: Observable<Triple<SportsbookVersionAvailable, StateAvailable, LatestPresentedWebViewUrl>> = Observables.combineLatest(versionAvailable, stateAvailable, latestUrl)
        // The version filter drops anything other than "2" before the debounce. The debounce waits
        // 200 ms of quiet, so a burst of updates yields one launch carrying the last values.
        normalLaunchSequence
                .filter { it.first.sportsbookVersion == "2" }
                .map { LaunchV2AppExperience(it.second.state, it.third.url) }
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribe(launchV2)

    }


}
