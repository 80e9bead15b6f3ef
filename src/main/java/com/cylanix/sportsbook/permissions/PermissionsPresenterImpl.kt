/*
 * Runs the location-permission and WebView file-chooser flows for a view by turning bus events
 * into view calls, and view results back into bus events. The view is stored and the presenter
 * registered for sticky events in onCreate or becomeFullyVisible, and both are cleared in
 * noLongerVisible, so view actions only take effect while a view is attached. onCreate posts
 * LocationServicesDeviceCheckEvent, which PermissionsUseCase answers with dialog, grant or error
 * events handled here, most of which end in LoadStartingUrl. For files, ShowFileChooserEvent
 * stores the WebView callback and triggers a storage check, a grant opens a chooser intent, and
 * ShowFileChooserResult hands the picked Uri back to the stored callback.
 */
package com.cylanix.sportsbook.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.activityresult.ShowFileChooserResult
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.PermissionsPresenterView
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.events.CheckReadStoragePermissions
import com.cylanix.sportsbook.events.DisplayDialogLocationPermissions
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.events.LoadStartingUrl
import com.cylanix.sportsbook.events.LocationAppPermissionsCheckEvent
import com.cylanix.sportsbook.events.LocationPermissionsDenied
import com.cylanix.sportsbook.events.LocationPermissionsDeniedPermanently
import com.cylanix.sportsbook.events.LocationPermissionsGranted
import com.cylanix.sportsbook.events.LocationPermissionsNotGrantedError
import com.cylanix.sportsbook.events.LocationServicesDeviceCheckEvent
import com.cylanix.sportsbook.events.LocationServicesOffError
import com.cylanix.sportsbook.events.ReadStoragePermissionDenied
import com.cylanix.sportsbook.events.ReadStoragePermissionGranted
import com.cylanix.sportsbook.events.RequestLocationPermissions
import com.cylanix.sportsbook.events.RequestReadStoragePermission
import com.cylanix.sportsbook.events.ShowFileChooserEvent

class PermissionsPresenterImpl(private val bus: FutureEventBus, private val appStateProvider: AppStateProvider) : PermissionsPresenter {

    /**
     * Null while no view is attached; every view call uses ?., so events handled then have no UI
     * effect.
     */
    private var view: PermissionsPresenterView? = null

    /**
     * Pending WebView callback; it is set to null after each delivery, so this class answers each
     * callback at most once.
     */
    private var chooseFileResultCallback: ValueCallback<Array<Uri>>? = null
    /**
     * True while a storage permission request is outstanding; it is reset on both grant and
     * denial.
     */
    private var readStoragePermissionRequested = false

    override fun becomeFullyVisible(view: PermissionsPresenterView) {
        this.view = view
        // Sticky registration lets results posted as sticky events while the presenter was
        // unregistered still be handled here.
        bus.registerSticky(this)
    }

    override fun noLongerVisible(view: PermissionsPresenterView) {
        this.view = null
        bus.unregister(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: RequestLocationPermissions) {
        // Closes any open permissions dialog before the system prompt is shown.
        view?.dismissPermissionsDialog()
        view?.requestPermissionsFor(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onCreate(view: PermissionsPresenterView, path: Uri?) {
        this.view = view

        bus.registerSticky(this)
        // Starts the location chain: device location services are checked first, then app
        // permissions.
        bus.post(LocationServicesDeviceCheckEvent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        permissionGranted: Array<Boolean>,
        canShowRational: Array<Boolean>
    ) {
        // Each request code has its own branch; results with any other code are ignored.
        if (requestCode == ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE) {

            // The first denied entry decides the outcome and returns, e.g. fine location denied
            // with canShowRational false posts DeniedPermanently, with true posts Denied. Granted
            // is posted only if no entry is false, which includes an empty array.
            permissionGranted.forEachIndexed { index, permissionGranted ->
                if (!permissionGranted) {
                    // permission failed so see if we can ask again or if the user wants us down
                    if(!canShowRational[index]){
                        bus.postSticky(LocationPermissionsDeniedPermanently)
                    } else{
                        bus.postSticky(LocationPermissionsDenied)
                    }
                    return
                }
            }
            bus.postSticky(LocationPermissionsGranted)
        } else if (requestCode == ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so only the first entry is read; an empty array
            // counts as denied.
            if (permissionGranted.firstOrNull() == true) {
                bus.postSticky(ReadStoragePermissionGranted)
            } else {
                bus.postSticky(ReadStoragePermissionDenied)
            }
        }
    }

    override fun onDestroy() {
    }

    // create the file chooser and start it
    fun onShowFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?) {
        // Uses the WebView's own intent when params exist, otherwise a plain GET_CONTENT for
        // openable items.
        val galleryIntent = fileChooserParams?.createIntent() ?: run {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        }

        fileChooserParams?.acceptTypes?.filter { it.isNotBlank() }?.toTypedArray()?.let { accepts ->
            if (accepts.isNotEmpty()) {
                galleryIntent.type = if (accepts.size == 1) accepts[0] else "*/*"
                galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, accepts)
            }
        }

        // Gives a type when none survives the filter, e.g. accept types ["", " "].
        if (galleryIntent.type.isNullOrEmpty()) {
            galleryIntent.type = "*/*"
        }

        // Wrapped in ACTION_CHOOSER so the user picks the app to pick the file with.
        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, galleryIntent)
        }

        view?.launchFileChooser(chooserIntent, ActivityResultUseCase.FILE_CHOOSER_REQUEST_CODE)
    }


    fun onShowFileChooserResult(uri: Uri?) {
        try {
            // A null Uri is sent as an empty array; exceptions thrown by the callback are
            // swallowed, and the callback is cleared either way.
            chooseFileResultCallback?.onReceiveValue(uri?.let { arrayOf(it) } ?: arrayOf())
        } catch (_: Exception) {
        }
        chooseFileResultCallback = null
    }

    /**
     * Receiving a new callback should trigger the cancellation of any existing one.
     */
    fun setNewFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Any earlier callback is answered with an empty result before being replaced.
        onShowFileChooserResult(null)
        chooseFileResultCallback = filePathCallback
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LaunchAppSettingsEvent) {
        view?.dismissPermissionsDialog()
        view?.launchAppSettings(ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LaunchLocationSettingsEvent) {
        view?.dismissPermissionsDialog()
        view?.launchLocationServiceSettings(ActivityResultUseCase.LOCATION_SERVICES_REQUEST_CODE)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: DisplayDialogLocationPermissions) {
        view?.dismissPermissionsDialog()
        view?.showPermissionsDialog(e.mode)
        // Removed once shown so the same dialog is not replayed on the next sticky registration.
        bus.removeStickyEvent(DisplayDialogLocationPermissions::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowFileChooserEvent) {
        setNewFilePathCallback(e.filePathCallback)

        // As there is no way to trigger onShowFileChooser without also providing the
        // intent, we do the storage permission if necessary here. If it is granted
        // from there, it will implicitly call onShowFileChooser.
        if (!readStoragePermissionRequested) {
            // If a request is already outstanding, only the callback is replaced and no second
            // check is posted.
            bus.post(CheckReadStoragePermissions)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: RequestReadStoragePermission) {
        readStoragePermissionRequested = true
        view?.requestPermissionsFor(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE
        )
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ReadStoragePermissionGranted) {
        // The chooser opens only if a sticky ShowFileChooserEvent is still present; removing it
        // stops a later grant from reopening it.
        bus.getStickyEvent(ShowFileChooserEvent::class.java)?.let { showFileChooserEvent ->
            bus.removeStickyEvent(ShowFileChooserEvent::class.java)
            onShowFileChooser(showFileChooserEvent.fileChooserParams)
        }

        readStoragePermissionRequested = false
        bus.removeStickyEvent(ReadStoragePermissionGranted::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ReadStoragePermissionDenied) {
        // Drops the pending request and answers the callback with an empty array so the WebView is
        // not left waiting.
        bus.removeStickyEvent(ShowFileChooserEvent::class.java)
        onShowFileChooserResult(null)
        readStoragePermissionRequested = false
        bus.removeStickyEvent(ReadStoragePermissionDenied::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationPermissionsGranted) {
        bus.removeStickyEvent(LocationPermissionsGranted::class.java)
        // LoadStartingUrl follows a grant, a not-granted error and a services-off error alike, so
        // the starting page loads whatever the location outcome.
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationPermissionsNotGrantedError) {
        bus.removeStickyEvent(LocationPermissionsNotGrantedError::class.java)
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationServicesOffError) {
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LaunchLocationServiceSettingsResultEvent) {
        bus.removeStickyEvent(LaunchLocationServiceSettingsResultEvent::class.java)
        // After returning from location settings, missing app permissions restart the permission
        // check instead of loading. PermissionsUseCase also handles this event and posts
        // LocationServicesOffError if services are still off, which here posts another
        // LoadStartingUrl.
        if (!appStateProvider.hasLocationPermissions()) { // bounce back to check
            bus.post(LocationAppPermissionsCheckEvent)
        } else {
            bus.post(LoadStartingUrl)
        }

    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowFileChooserResult) {
        onShowFileChooserResult(e.uri)
    }
}
