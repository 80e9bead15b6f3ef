package com.cylanix.sportsbook

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Logger
import com.cylanix.core.libs.commonmodules.CommonModulesInstance
import com.cylanix.crash.CrashReporter
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.config.AppLifecycleObserver
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver
import com.cylanix.sportsbook.di.ComponentFactory
import com.cylanix.sportsbook.di.FlavourUseCases
import com.cylanix.sportsbook.di.FlowHost
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/**
 * The app: its graph builds the flows and use cases at start; it starts the analytics vendors,
 * registers the common modules, follows the process lifecycle and listens for connectivity and
 * location-service changes.
 */
open class SportsbookApplication : DaggerApplication() {
    @Inject lateinit var fdFlows: FlowHost
    @Inject lateinit var flavourUseCases: FlavourUseCases
    @Inject lateinit var logger: Logger
    @Inject lateinit var crashlogger: CrashReporter
    @Inject lateinit var lifecycleObserver: AppLifecycleObserver
    @Inject lateinit var bus: FutureEventBus
    @Inject lateinit var appExperienceSwitcher: AppExperienceSwitcher
    @Inject lateinit var appsFlyerDeeplinkListener: AppsFlyerIntegration.DeepLinkListener
    @Inject lateinit var segmentWrapper: ISegmentWrapper

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = ComponentFactory.create(this)

    override fun onCreate() {
        super.onCreate()
        AppMonitor.instance.initialize(this, BrazeConfigurator("YOUR_BRAZE_API_KEY"),
            DataDogConfigurator("YOUR_DATADOG_CLIENT_TOKEN", "prod", "YOUR_DATADOG_APPLICATION_ID", "sportsbook"), true)
        SBAmplitude.startAmplitude(this)
        // The API identities and the modal presenter the account and wallet libraries resolve from CoreIoC.
        CommonModulesInstance().initialize()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registerReceiver(LocationServiceChangeReceiver(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    companion object {
        @JvmStatic
        fun get(context: Context): SportsbookApplication = context.applicationContext as SportsbookApplication
    }
}
