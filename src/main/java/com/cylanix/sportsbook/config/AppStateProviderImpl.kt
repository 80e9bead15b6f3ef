package com.cylanix.sportsbook.config

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.location.LocationManagerCompat
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.core.config.AppStateProvider

/** The device's and the app's state, with the user's choices kept in [prefs]. */
class AppStateProviderImpl(private val app: Application, private val prefs: KeyValueStore) : AppStateProvider {
    private val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    override val versionName: String = packageInfo.versionName.orEmpty()

    override val versionCode: Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    private fun granted(permission: String) = ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED

    override fun hasLocationPermissions() = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun setLocationPermissionsDeniedPermanently(value: Boolean) = prefs.edit().put(LOCATION_DENIED_PERMANENTLY, value).commit()

    override fun areLocationPermissionsDeniedPermanently() = prefs.getBool(LOCATION_DENIED_PERMANENTLY, false)

    override fun hasReadStoragePermission() = granted(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun autofillManager() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) app.getSystemService(AutofillManager::class.java) else null

    override fun autofillSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autofillManager()?.isAutofillSupported == true

    override fun autofillEnabled() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autofillManager()?.hasEnabledAutofillServices() == true

    override fun hasLocationOn() = LocationManagerCompat.isLocationEnabled(app.getSystemService(LocationManager::class.java))

    /** Records the dismissed version and when it was dismissed. */
    override fun setDismissedUpgradeVersion(dismissedUpgradeVersion: Int) = prefs.edit()
        .putInt(DISMISSED_UPGRADE_VERSION, dismissedUpgradeVersion)
        .put(LAST_DISMISS_UPGRADE_TIME, System.currentTimeMillis())
        .commit()

    override fun getLastDismissUpgradeTime() = prefs.getLong(LAST_DISMISS_UPGRADE_TIME, 0L)

    private companion object {
        const val LOCATION_DENIED_PERMANENTLY = "location_permissions_denied_permanently"
        const val DISMISSED_UPGRADE_VERSION = "dismissed_upgrade_version"
        const val LAST_DISMISS_UPGRADE_TIME = "last_dismiss_upgrade_time"
    }
}
