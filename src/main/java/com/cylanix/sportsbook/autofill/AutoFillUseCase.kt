/*
 * Decides whether to offer autofill and records the user's answers. On AutoFillPromote it posts
 * AutoFillPresentDialog only when autofill is supported but not yet enabled, the state store
 * reports "NJ", and the don't-ask-again preference is unset. AutoFillDontAskAgain stores that
 * preference, so later promote events stop at that check. Accepting launches autofill through the
 * presenter, and every answer and request result is logged as a diagnostic event.
 */
package com.cylanix.sportsbook.autofill

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.activityresult.AutofillRequestResult
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.data.IStateStore

/**
 * Takes care of subscription to the autofill objects.
 */

class AutoFillUseCase(
    private var bus: EventBus,
    private val prefs: KeyValueStore,
    private var presenter: AutoFillPresenter,
    private var stateStore: IStateStore,
    private var appState: AppStateProvider
) {

    init {
        bus.register(this)
    }

    companion object {
        /**
         * Preference key for the don't-ask-again choice; it is read with default false, so a
         * missing entry still lets the dialog appear.
         */
        private const val AUTOFILL_PERMANENTLY_DENIED = "af_prev_denied"
    }

    @Subscribe
    fun on(ignore: AutoFillPromote) {
        if (appState.autofillSupported()) {
            if (!appState.autofillEnabled()) {
                val previousRequestWithoutNotNow =
                    prefs.getBool(AUTOFILL_PERMANENTLY_DENIED, false)
                if (stateStore.state == "NJ") {
                    if (!previousRequestWithoutNotNow) {
                        bus.post(AutoFillPresentDialog)
                    }
                }
            }
        }
    }

    @Subscribe
    fun on(ignore: AutoFillLaunch) {
        presenter.launchAutoFill(ActivityResultUseCase.AUTOFILL_REQUEST_CODE)
        AppMonitor.instance.logEvent(
            "autoFill",
            mapOf("AutofillDialogResult" to "accepted"),
            HandlingHint.DIAGNOSTIC
        )
    }

    @Subscribe
    fun on(ignore: AutoFillDontAskAgain) {
        // Nothing in this class resets the key, so the refusal lasts as long as the store keeps
        // it.
        prefs.edit()
            .put(AUTOFILL_PERMANENTLY_DENIED, true)
            .commit()

        AppMonitor.instance.logEvent(
            "autoFill",
            mapOf("AutofillDialogResult" to "denied_permanently"),
            HandlingHint.DIAGNOSTIC
        )
    }

    @Subscribe
    fun on(ignore: AutofillRequestResult) {
        // Logs the supported and enabled flags as they are when the result arrives; nothing is
        // read from the event itself.
        AppMonitor.instance.logEvent(
            "autoFill",
            mapOf("AutofillRequestResult" to "Supported: ${appState.autofillSupported()} enabled: ${appState.autofillEnabled()}"),
            HandlingHint.DIAGNOSTIC
        )
    }

}
