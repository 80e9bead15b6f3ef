package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awgeolocation.api.GeoComplyApiNetworkClient
import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.GeoComplyAPI
import com.cylanix.android.awgeolocation.geocomply.GeoComplyGeolocator
import com.cylanix.android.awgeolocation.geocomply.GeoComplyListener
import com.cylanix.android.awgeolocation.geocomply.GeoComplyStopUpdatingListener
import com.cylanix.android.awgeolocation.geocomply.GeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awgeolocation.usecases.GeoComplyFlowUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyLicenseUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyLocationUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyRequestQueueUseCase
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper
import com.cylanix.android.awgeolocation.xpoint.IXpointManager
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.geocomply.client.GeoComplyClientDeviceConfigListener
import com.geocomply.client.GeoComplyClientListener
import com.geocomply.client.GeoComplyClientStopUpdatingListener

/** The GeoComply side of the graph: its use cases, listeners and client. */
internal class GeoComplyModule {
    fun providesGeolocationThresholdPolicy(retryCounter: GeoUtilsRetryCounter): IGeolocationThresholdPolicy =
        GeolocationThresholdPolicy(counter = retryCounter)

    fun providesGeoComplyFlowUseCase(
        futureEventBus: FutureEventBus,
        configProvider: IAppStateProvider,
        sessionStore: IGeolocationSessionStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
        xpointManager: IXpointManager,
    ) = GeoComplyFlowUseCase(futureEventBus, configProvider, sessionStore, callbackStore, logHandler, featureFlagManager, xpointManager)

    fun providesGeoComplyApiNetworkClient(eventBus: EventBus, retrofitWrapper: RetrofitWrapper): IGeoComplyApiNetworkClient =
        GeoComplyApiNetworkClient(eventBus, retrofitWrapper)

    fun providesGeoComplyLicenseUseCase(
        apiClient: IGeoComplyApiNetworkClient,
        bus: FutureEventBus,
        licenseStore: ILicenseStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ) = GeoComplyLicenseUseCase(apiClient, bus, licenseStore, sessionStore, regionStore, productStore, callbackStore, logHandler, featureFlagManager)

    fun providesGeoComplyLocationUseCase(
        apiClient: IGeoComplyApiNetworkClient,
        bus: FutureEventBus,
        dateHelper: IGeoUtilsDateHelper,
        locationStore: ILocationStore,
        licenseNameStore: ILicenseNameStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        licenseStore: ILicenseStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ) = GeoComplyLocationUseCase(
        apiClient, bus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore,
        callbackStore, licenseStore, logHandler, featureFlagManager
    )

    fun providesGeoComplyRequestQueueUseCase(bus: StickyEventBus, logHandler: ILogHandler) =
        GeoComplyRequestQueueUseCase(bus, logHandler)

    fun providesGeoComplyStopListener(bus: FutureEventBus): GeoComplyClientStopUpdatingListener =
        GeoComplyStopUpdatingListener(bus)

    fun providesGeoComplyListener(bus: FutureEventBus): GeoComplyClientListener = GeoComplyListener(bus)

    fun providesGeoComplyDeviceListener(bus: FutureEventBus): GeoComplyClientDeviceConfigListener =
        object : GeoComplyClientDeviceConfigListener {}

    fun provideGeoComplyAPI(
        bus: StickyEventBus,
        stopListener: GeoComplyClientStopUpdatingListener,
        eventListener: GeoComplyClientListener,
        deviceListener: GeoComplyClientDeviceConfigListener,
        callbackStore: ICallbackStore,
        appConfig: AppConfig,
        logHandler: ILogHandler,
    ) = GeoComplyAPI(bus, stopListener, eventListener, deviceListener, callbackStore, appConfig, logHandler)

    fun providesGeoComplyGeoLocator(
        flowUseCase: GeoComplyFlowUseCase,
        licenseUseCase: GeoComplyLicenseUseCase,
        locationUseCase: GeoComplyLocationUseCase,
        requestQueueUseCase: GeoComplyRequestQueueUseCase,
        api: GeoComplyAPI,
        bus: EventBus,
    ) = GeoComplyGeolocator(flowUseCase, licenseUseCase, locationUseCase, requestQueueUseCase, api, bus)
}
