package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Named

/** Carries the app's bindings into the casino views, which Dagger can't inject themselves. */
class HackInjectionFragment : DaggerFragment() {
    @JvmField
    @Inject
    @Named("gameTimersV2")
    var gameTimersPresenter: GameTimersPresenterV2? = null

    @JvmField
    @Inject
    var bus: StickyEventBus? = null

    @JvmField
    @Inject
    var configProvider: ConfigProvider? = null
}
