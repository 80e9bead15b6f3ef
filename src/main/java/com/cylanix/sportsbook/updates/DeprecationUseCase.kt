/*
 * Fetches the deprecation document after start requests and decides from the response whether to
 * post a sticky update prompt. Start and stop requests arrive as bus events, are merged and
 * debounced, and a fetch runs only if the last request in a quiet half second was a start. The
 * successful response returns through the bus to onDeprecationDoc.
 */
package com.cylanix.sportsbook.updates

import android.annotation.SuppressLint
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.DeprecationDoc
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.usecase.DateFactory
import io.reactivex.Observable
import io.reactivex.RxSourceSubject
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class DeprecationUseCase(
    private val bus: FutureEventBus,
    private val deprecationClient: DeprecationNetworkClient,
    private val appStateProvider: AppStateProvider,
    private val dateFactory: DateFactory
) {
    private val startDeprecation = RxSourceSubject<StartDeprecationCheck>(
        bus,
        StartDeprecationCheck::class.java
    ).subject()

    private val stopDeprecation = RxSourceSubject<StopDeprecationCheck>(
        bus,
        StopDeprecationCheck::class.java
    ).subject()

    init {
        bus.register(this)
        Observable
            .merge(startDeprecation, stopDeprecation)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { it is StartDeprecationCheck }
            .subscribe { deprecationClient.getDeprecation() }
    }

    companion object {
        private val twelveHours = TimeUnit
            .HOURS
            .toMillis(12L)
    }

    private fun hasDismissedBuildTooLongAgo(): Boolean {
        // True when the stored dismiss time is at least twelve hours before now, e.g. dismissed 13
        // hours ago gives true, 11 hours ago false.
        return dateFactory
            .now()
            .minus(twelveHours) >= appStateProvider.getLastDismissUpgradeTime()
    }

    @Subscribe
    fun on(ignore: DismissDeprecationDialog) {
        appStateProvider.setDismissedUpgradeVersion(0)
    }

    @Subscribe(genericClass = DeprecationDoc::class)
    fun onDeprecationDoc(event: OnSuccessfulResponse<DeprecationDoc>) {
        val doc = event.body

        // An unsupported build is always prompted; a supported one only when its last dismissal is
        // twelve or more hours old.
        if (doc.displayUpdateMessage &&
            (!doc.supported || hasDismissedBuildTooLongAgo())
        ) {
            bus.postSticky(PromptUserNewDeprecationUpdate(doc))
        }
    }
}
