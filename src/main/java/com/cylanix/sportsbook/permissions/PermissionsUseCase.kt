/*
 * Decides each step of the location permission flow from AppStateProvider state and answers the
 * storage check. Dialog state is passed as a mode number in DisplayDialogLocationPermissions: 3
 * when device location is off, 0 or 2 from the permission check, 2 after a denial and 1 after
 * dismissing a mode 0 dialog. Button presses (PermissionsCTAEvent) and dismissals
 * (PermissionsDismissEvent) carry that mode back and are mapped to the next event for the
 * presenter.
 */
package com.cylanix.sportsbook.permissions

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.events.CheckReadStoragePermissions
import com.cylanix.sportsbook.events.DisplayDialogLocationPermissions
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchAppSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.events.LocationAppPermissionsCheckEvent
import com.cylanix.sportsbook.events.LocationPermissionRejectionEvent
import com.cylanix.sportsbook.events.LocationPermissionsDenied
import com.cylanix.sportsbook.events.LocationPermissionsDeniedPermanently
import com.cylanix.sportsbook.events.LocationPermissionsGranted
import com.cylanix.sportsbook.events.LocationPermissionsNotGrantedError
import com.cylanix.sportsbook.events.LocationServicesDeviceCheckEvent
import com.cylanix.sportsbook.events.LocationServicesOffError
import com.cylanix.sportsbook.events.PermissionsCTAEvent
import com.cylanix.sportsbook.events.PermissionsDismissEvent
import com.cylanix.sportsbook.events.ReadStoragePermissionGranted
import com.cylanix.sportsbook.events.RequestLocationPermissions
import com.cylanix.sportsbook.events.RequestReadStoragePermission

class PermissionsUseCase(private val bus: FutureEventBus, private val appStateProvider: AppStateProvider) {

    init {
        // Registered at construction and never unregistered here, so it handles events for its
        // whole lifetime.
        bus.register(this)
    }

    @Subscribe
    fun on(ignored: LocationServicesDeviceCheckEvent) {

        // With location off, only the mode 3 dialog is shown; the permission check runs only once
        // location is on.
        if (!appStateProvider.hasLocationOn()) {
            bus.postSticky(DisplayDialogLocationPermissions(3))
        } else {
            bus.post(LocationAppPermissionsCheckEvent)
        }
    }

    @Subscribe
    fun on(ignored:LocationAppPermissionsCheckEvent){
        val hasLocationPermissions = appStateProvider.hasLocationPermissions()
        val areLocationPermissionsDeniedPermanently = appStateProvider.areLocationPermissionsDeniedPermanently()
        if(hasLocationPermissions){
            bus.postSticky(LocationPermissionsGranted)
        } else{
            // A recorded permanent denial gives mode 2, whose button opens app settings; otherwise
            // mode 0, whose button requests permissions.
            val modeToTriggerUISetup = if(areLocationPermissionsDeniedPermanently){
                2
            } else{
                0
            }
            bus.postSticky(DisplayDialogLocationPermissions(modeToTriggerUISetup))
        }
    }

    @Subscribe
    fun on(ignored: LocationPermissionsDeniedPermanently) {
        bus.removeStickyEvent(LocationPermissionsDeniedPermanently::class.java)
        // Records the permanent denial so later checks choose mode 2, then reuses the plain denied
        // path.
        appStateProvider.setLocationPermissionsDeniedPermanently(true)
        bus.postSticky(LocationPermissionsDenied)
    }

    @Subscribe
    fun on(ignored: LocationPermissionsDenied) {
        bus.removeStickyEvent(LocationPermissionsDenied::class.java)
        bus.postSticky(DisplayDialogLocationPermissions(2))
    }

    @Subscribe
    fun on(ignored: LocationPermissionRejectionEvent) {
        // Mode 1 is reached only by dismissing a mode 0 dialog; its button requests permissions
        // again.
        bus.postSticky(DisplayDialogLocationPermissions(1))
    }

    @Subscribe
    fun on(ignored: LaunchAppSettingsResultEvent) {
        if (appStateProvider.hasLocationPermissions()) {
            bus.postSticky(LocationPermissionsGranted)
        } else {
            bus.postSticky(LocationPermissionsNotGrantedError)
        }
    }

    @Subscribe
    fun on(ignored: LaunchLocationServiceSettingsResultEvent) {
        // Only the still-off case is reported; when location is on, the presenter alone handles
        // this event.
        if (!appStateProvider.hasLocationOn()) {
            bus.post(LocationServicesOffError)
        }
    }

    @Subscribe
    fun on(e: PermissionsCTAEvent) {
        // Modes 0 and 1 request permissions, 2 opens app settings, 3 opens location settings; any
        // other mode does nothing.
        when (e.mode) {
            0 -> bus.post(RequestLocationPermissions)
            1 -> bus.post(RequestLocationPermissions)
            2 -> bus.post(LaunchAppSettingsEvent)
            3 -> bus.post(LaunchLocationSettingsEvent)
        }
    }

    @Subscribe
    fun on(e: PermissionsDismissEvent){
        when(e.mode){
            // Dismissing mode 0 leads to the mode 1 dialog; mode 3 reports services off, and every
            // other mode reports not granted, both of which the presenter turns into
            // LoadStartingUrl.
            0 -> bus.post(LocationPermissionRejectionEvent )
            3 -> bus.post(LocationServicesOffError)
            else -> bus.post(LocationPermissionsNotGrantedError)
        }
    }

    @Subscribe
    fun on(e: CheckReadStoragePermissions) {
        if (appStateProvider.hasReadStoragePermission()) {
            // Posted sticky so the presenter can read the pending file chooser request; otherwise
            // the presenter is asked to request the permission.
            bus.postSticky(ReadStoragePermissionGranted)
        } else {
            bus.post(RequestReadStoragePermission)
        }
    }
}
