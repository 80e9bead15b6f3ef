/*
 * Dagger module supplying the analytics and crash-reporting singletons. The constructor's
 * application is read only when choosing the crash reporter, while the advertising ID provider
 * takes the Application from the graph. The analytics manager and its bridge both wrap
 * AppMonitor.getInstance(), so they share one monitor. The data use case is wired from the bus,
 * that manager, the ID provider, app state and the Segment wrapper.
 */
package com.cylanix.sportsbook.di

import android.app.Application
import com.cylanix.android.core.FutureEventBus
import com.cylanix.crash.CrashReporter
import com.cylanix.crash.VoidCrashReporterImp
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.CrashReporterImp
import com.cylanix.sportsbook.analytics.GoogleAdvertisingIdProvider
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.tools.MetaExtractor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideAdvertisingIdProvider(app: Application): AdvertisingIdProvider {
        return GoogleAdvertisingIdProvider(app)
    }

    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter {
        // Reads the firebase_crashlytics_collection_enabled manifest meta-data flag, which
        // defaults to true when absent. Only an explicit false swaps in VoidCrashReporterImp for
        // the Firebase-backed reporter.
        return if (MetaExtractor.getMetaData(application).getBoolean("firebase_crashlytics_collection_enabled", true)) {
            CrashReporterImp(FirebaseCrashlytics.getInstance())
        } else VoidCrashReporterImp()
    }

    @Provides
    @Singleton
    fun provideAnalyticsDataUseCase(
        bus: FutureEventBus,
        analytics: IAnalyticsManager,
        advertisingIdProvider: AdvertisingIdProvider,
        appState: AppStateProvider,
        segmentWrapper: ISegmentWrapper
    ): AnalyticsDataUseCase {
        return AnalyticsDataUseCase(bus, analytics, advertisingIdProvider, appState, segmentWrapper)
    }

    @Provides
    @Singleton
    fun providesAnalyticsManagerBridgeInterface(): AnalyticsManagerBridgeInterface {
        return AnalyticsManagerBridgeInterface(AppMonitor.getInstance())
    }

    @Provides
    @Singleton
    fun provideAnalyticsManager(): IAnalyticsManager {
        return AppMonitor.getInstance()
    }
}
