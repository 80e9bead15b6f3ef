package com.cylanix.sportsbook

import android.os.Bundle
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactNativeHost
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The React Native experience (V2), on the app's own host. It is started with the extras region,
 * launchUrl and amplitudeDeviceId.
 */
class MainActivity : ReactActivity() {
    @Inject lateinit var bus: StickyEventBus
    @Inject lateinit var provider: ConfigProvider
    @Inject lateinit var realityCheckV2Presenter: IRealityCheckV2Presenter
    @Inject lateinit var host: ReactNativeHost

    override fun getMainComponentName() = "sportsbook"

    override fun createReactActivityDelegate(): ReactActivityDelegate = object : ReactActivityDelegate(this, mainComponentName) {
        override fun getReactNativeHost() = host

        override fun getLaunchOptions() = Bundle(intent.extras ?: Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        realityCheckV2Presenter.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        realityCheckV2Presenter.onResume()
    }

    override fun onPause() {
        realityCheckV2Presenter.onPause()
        super.onPause()
    }
}
