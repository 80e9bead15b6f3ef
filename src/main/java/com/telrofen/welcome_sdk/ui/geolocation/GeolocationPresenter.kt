/*
 * Runs a geolocation screen. onCreate takes a location fetcher from the SDK's shared component and
 * subscribes to the on-device geolocation result bus. Each result updates fetchingState and the
 * view, and a found location is uploaded unless capture-only mode is on. onCreate must run before
 * onStart and onContinue, since it sets locationFetcher and the subscription they rely on.
 * onContinue uses the latest fetchingState to request permissions, publish the stored result or
 * publish an unavailable result, and onDestroy stops location updates and ends every subscription.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class GeolocationPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    private val geolocationManager: GeolocationManager
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts as WAITING_FOR_PERMISSION, so pressing continue before any result arrives goes down
     * the permission path.
     */
    private var fetchingState: FetchingState = FetchingState.WAITING_FOR_PERMISSION
    private var locationFetcher: LocationFetcher? = null
    /**
     * Set only in the LOCATION_FOUND branch of handleResult, together with fetchingState, so
     * onContinue reads it only once it has been assigned.
     */
    private lateinit var lastResult: GeolocationResult

    init {
        geolocationManager = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    }

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.iLocationFetcher

        // Without a fetcher the screen is marked unavailable, onStart skips the permission check,
        // and onContinue publishes an unavailable result.
        if (locationFetcher == null) {
            fetchingState = FetchingState.LOCATION_UNAVAILABLE
            view.showLocationUnavailable()
        }
        disposables.add(IncodeWelcome.getInstance().onDeviceGeolocationResultBus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleResult) {
                // Errors other than lost connectivity are dropped without a message, and any error
                // ends this subscription, so later bus results are not received.
                if (it.isNoConnectivityException()) view.showNoNetworkMessage()
            })
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // Stored before branching so that onContinue always acts on the most recent state,
        // including NO_NETWORK.
        fetchingState = result.fetchingState

        when (result.fetchingState) {
            FetchingState.WAITING_FOR_PERMISSION -> {
                view.showWaitingForLocation()
            }
            FetchingState.LOCATION_FOUND -> {
                lastResult = GeolocationResult(ResultCode.SUCCESS, null, result.address, result.latitude, result.longitude)

                // A null location string skips the repository and view updates, but lastResult is
                // still set above.
                result.currentLocation?.let {
                    mIncodeWelcomeRepository.setCurrentLocation(it)
                    view.showCurrentLocation(it)
                }

                // Capture-only mode never uploads; it shows unavailable only when the location
                // string is null, empty or whitespace.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    if (Strings.isEmptyOrWhitespace(result.currentLocation)) view.showLocationUnavailable()
                } else {
                    uploadCurrentLocation(result)
                }
            }
            FetchingState.LOCATION_UNAVAILABLE -> {
                view.showLocationUnavailable()
            }
            FetchingState.NO_NETWORK -> {
                view.showNoNetworkMessage()
            }
        }
    }

    private fun uploadCurrentLocation(geolocation: OnDeviceGeolocationResult) {
        var observable = mIncodeWelcomeRepository.sendGeolocation(
            geolocation.latitude,
            geolocation.longitude,
            geolocation.altitude,
            geolocation.speed,
            geolocation.bearing,
            geolocation.accuracy,
            geolocation.timestamp,
            geolocation.provider,
            geolocation.batteryLevel,
            geolocation.isMock,
            geolocation.deviceInfo
        )

        disposables.add(
            observable
                .map { result: ResponseGeolocation -> result.currentLocation }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s: String ->
                        view.onServerResponse(
                            s
                        )
                    }
                ) { throwable: Throwable? ->
                    Timber.e(
                        throwable
                    )
                }
        )
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onStart() {
        if (locationFetcher != null) {
            when {
                // With permission, a location request goes to geolocationManager; results return
                // through the bus subscribed in onCreate.
                view.checkLocationPermissions() -> onPermissionsGranted()
                else -> view.showLocationDisabled()
            }
        }
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        // A disposed CompositeDisposable disposes anything added later, so this presenter cannot
        // resubscribe after onDestroy.
        disposables.dispose()
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun onContinue() {
        // NO_NETWORK falls to the empty else branch, so continue does nothing in that state.
        when (fetchingState) {
            FetchingState.WAITING_FOR_PERMISSION -> {
                if (!view.checkLocationPermissions()) {
                    view.requestPermissions()
                } else {
                    onPermissionsGranted()
                }
            }
            FetchingState.LOCATION_FOUND -> {
                publishResult(lastResult)
            }
            FetchingState.LOCATION_UNAVAILABLE -> {
                val exception = GeolocationUnavailableException()
                // Unavailability is reported with ResultCode.SUCCESS, with the exception carried
                // inside the result.
                publishResult(GeolocationResult(ResultCode.SUCCESS, exception))
            }
            else -> {}
        }
    }

    override fun publishResult(result: GeolocationResult) {
        // Goes to the SDK-wide geolocation bus through the base presenter's publishing helper.
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }
}
