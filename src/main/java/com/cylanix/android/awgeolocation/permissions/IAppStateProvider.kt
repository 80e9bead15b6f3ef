package com.cylanix.android.awgeolocation.permissions

interface IAppStateProvider {
    fun hasLocationServicesAndLocationPermissions(): Boolean
    fun hasReadStoragePermission(): Boolean
    fun hasLocationOn(): Boolean
    fun hasLocationPermissions(): Boolean
    fun setLocationPermissionsDeniedPermanently(value: Boolean)
    fun areLocationPermissionsDeniedPermanently(): Boolean
}
