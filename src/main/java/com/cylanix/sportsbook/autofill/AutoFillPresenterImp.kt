/*
 * Connects bus events to the attached view. setView stores the view and registers on the bus, and
 * onStop drops the view and unregisters, so events reach a view only between those two calls. A
 * flag stops a repeated present-dialog event from showing the dialog twice until a close or
 * don't-ask-again event clears it.
 */
package com.cylanix.sportsbook.autofill

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.AutoFillPresenterView

internal class AutoFillPresenterImp(private val bus: EventBus) : ActivityBehaviourAdapter(),
    AutoFillPresenter {

    /**
     * Nothing here clears this flag on AutoFillLaunch, so after the user accepts, later requests
     * are ignored for this instance's lifetime.
     */
    private var autofillDialogDisplayed = false
    private var autofillView: AutoFillPresenterView? = null

    override fun launchAutoFill(requestCode: Int) {
        autofillView?.launchAutoFill(requestCode)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillPresentDialog) {
        // The flag is set even when no view is attached, so a request that arrives while the view
        // is null still blocks later ones.
        if (!autofillDialogDisplayed) {
            autofillView?.presentAutoFillPromoteDialog()
            autofillDialogDisplayed = true
        }
    }

    override fun onStop(activity: BaseActivity?) {
        autofillView = null
        bus.unregister(this)
    }

    override fun setView(view: AutoFillPresenterView) {
        autofillView = view
        bus.register(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillDialogClosed) {
        autofillDialogDisplayed = false
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillDontAskAgain) {
        autofillDialogDisplayed = false
    }

}
