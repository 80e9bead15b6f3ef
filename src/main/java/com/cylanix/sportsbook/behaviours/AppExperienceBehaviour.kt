/*
 * Turns app-experience launch events from the bus into calls on an injected AppExperienceSwitcher,
 * passing the host activity so the switcher can start the chosen experience from it. Both handlers
 * run on the main thread and rely on onCreate having injected the switcher.
 */
package com.cylanix.sportsbook.behaviours

import androidx.annotation.Keep
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.appexperience.LaunchV1AppExperience
import com.cylanix.sportsbook.appexperience.LaunchV2AppExperience
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

@AutoBusRegister
class AppExperienceBehaviour @Keep constructor(
  private val activity: BaseActivity,
  private val annotation: HandlesAppExperience
) : ActivityBehaviourAdapter() {

  @Inject
  lateinit var appExperienceSwitcher: AppExperienceSwitcher

  override fun onCreate(baseActivity: BaseActivity) {
    (baseActivity as? DaggerAppCompatActivity)?.androidInjector()?.inject(this)
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(event: LaunchV2AppExperience) {
    // V2 also passes the event's region and launch URL; V1 needs only the activity.
    appExperienceSwitcher.launchV2(activity, event.region, event.launchUrl)
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(event: LaunchV1AppExperience) {
    appExperienceSwitcher.launchV1(activity)
  }
}
