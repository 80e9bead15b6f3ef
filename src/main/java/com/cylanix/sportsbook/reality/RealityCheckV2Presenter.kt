/*
 * Shows and removes the reality-check dialog in response to bus events, using the activity handed
 * to onCreate. It registers for sticky events at construction and again in onResume, and
 * unregisters in onPause, so a show request posted while paused is delivered on resume. Each show
 * request replaces any dialog already shown under the same tag.
 */
package com.cylanix.sportsbook.reality

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.events.DismissRealityCheckAppDialog
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog

class RealityCheckV2Presenter(
    eventBus: FutureEventBus,
) : IRealityCheckV2Presenter {

    /**
     * Stored as StickyEventBus, which the FutureEventBus argument must extend for this assignment
     * to compile.
     */
    private var eventBus: StickyEventBus = eventBus

    lateinit var activity: FragmentActivity

    init {
        eventBus.registerSticky(this)
    }

    override fun onCreate(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun onPause() {
        eventBus.unregister(this)
    }

    override fun onResume() {
        eventBus.registerSticky(this)
    }

    @Subscribe
    fun on(e: ShowRealityCheckAppDialog) {
        // Events before onCreate are ignored, and the sticky request is left on the bus for a
        // later registration.
        if (this::activity.isInitialized) {
            // Cleared first so re-registering in onResume does not show the same prompt again.
            eventBus.removeStickyEvent(ShowRealityCheckAppDialog::class.java)

            val transaction: FragmentTransaction =
                activity.supportFragmentManager.beginTransaction()

            val existingDialog: Fragment? = activity.supportFragmentManager.findFragmentByTag(RealityChecksV2Dialog.TAG)
            if (existingDialog != null) {
                transaction.remove(existingDialog)
            }

            val dialog = RealityChecksV2Dialog()

            val args = Bundle()
            args.putString(RealityChecksV2Dialog.REALITY_CHECK_TITLE_KEY, e.title)
            args.putString(RealityChecksV2Dialog.REALITY_CHECK_MESSAGE_KEY, e.message)
            args.putString(RealityChecksV2Dialog.REALITY_CHECK_DISMISS_TEXT_KEY, e.dismissText)
            dialog.arguments = args

            // show adds the new dialog in the same transaction as the removal and commits both
            // together.
            dialog.show(transaction, RealityChecksV2Dialog.TAG)
        }
    }

    @Subscribe
    fun on(e: DismissRealityCheckAppDialog) {
        if (this::activity.isInitialized) {
            val transaction: FragmentTransaction =
                activity.supportFragmentManager.beginTransaction()

            val existingDialog: Fragment? = activity.supportFragmentManager.findFragmentByTag(RealityChecksV2Dialog.TAG)
            if (existingDialog != null) {
                transaction.remove(existingDialog)
                transaction.commit()
            }
        }
    }
}
