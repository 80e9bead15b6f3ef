/*
 * Answers whether the app holds given Android runtime permissions by asking ContextCompat about
 * each one.
 */
package tech.solnovia.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class PermissionChecker(private val context: Context) {
    /**
     * True only when both coarse and fine location are granted.
     */
    val hasLocationPermissions: Boolean
        get() = hasPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

    val hasWifiStatePermission: Boolean
        get() = hasPermission(Manifest.permission.ACCESS_WIFI_STATE)

    fun hasPermission(vararg permissions: String): Boolean {
        // With no permissions passed, all returns true.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
