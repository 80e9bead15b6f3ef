/*
 * Declares what the app can report about itself: version data, permission, location and autofill
 * checks, a stored flag for permanently denied location permission, and a dismissed upgrade
 * version.
 */
package com.cylanix.sportsbook.core.config

interface AppStateProvider {
    val versionName: String

    val versionCode: Int

    fun hasLocationPermissions(): Boolean

    fun setLocationPermissionsDeniedPermanently(value: Boolean)

    fun areLocationPermissionsDeniedPermanently(): Boolean

    fun hasReadStoragePermission(): Boolean

    fun autofillSupported(): Boolean

    fun autofillEnabled(): Boolean

    fun hasLocationOn(): Boolean

    fun setDismissedUpgradeVersion(dismissedUpgradeVersion: Int)

    fun getLastDismissUpgradeTime(): Long
}
