/*
 * Trampoline activity with an empty layout: on every resume it reads the config, launches V2 (with
 * state "FD" in internal state mode, otherwise empty) or V1, and then backs out of itself.
 */
package com.cylanix.sportsbook

import android.view.LayoutInflater
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.databinding.EmptyBinding
import javax.inject.Inject

class AppExperienceActivity : BaseApptentiveActivity() {
    @Inject
    lateinit var appExperienceSwitcher: AppExperienceSwitcher

    @Inject
    lateinit var config: ConfigProvider

    override fun viewBinder(inflater: LayoutInflater) = EmptyBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        if(config.launchStraightToV2()) {
            val state = if (config.inInternalStateMode()) "FD" else ""
            appExperienceSwitcher.launchV2(this, state, "")
        } else {
            appExperienceSwitcher.launchV1(this)
        }
        // Leaving through back press keeps this screen off the stack; since this runs on every
        // resume, showing it again repeats the launch.
        onBackPressed()
    }
}
