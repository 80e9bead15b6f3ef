/*
 * Implements updates by sending the user to the app's store listing when StartUpdateEvent arrives.
 * The activity reference and bus registration exist only between onResume and onPause, and the
 * presenter follows the same pause/resume pairing.
 */
package com.cylanix.sportsbook.behaviours

import android.content.Intent
import android.net.Uri
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.base.BaseActivity
import com.cylanix.sportsbook.updates.StartUpdateEvent
import com.cylanix.sportsbook.updates.UpdatesPresenter

class SelfUpdateBehaviourAdapter(
  private val presenter: UpdatesPresenter,
  private val bus: EventBus
) : FlavourUpdateBehaviourAdapter() {

  private var activity: BaseActivity? = null

  @Subscribe
  fun on(ignore: StartUpdateEvent) {
    // A null activity, after onPause, makes this a no-op.
    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cylanix.sportsbook")))
  }

  override fun onPause(activity: BaseActivity) {
    this.activity = null
    bus.unregister(this)
    presenter.onPause()
  }

  override fun onResume(baseActivity: BaseActivity) {
    activity = baseActivity
    bus.register(this)
    presenter.onResume()
  }

}
