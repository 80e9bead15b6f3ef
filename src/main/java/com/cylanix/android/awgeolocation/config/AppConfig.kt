/*
 * Gathers the host app's label, version name and package name from the Android PackageManager when
 * the config is created.
 */
package com.cylanix.android.awgeolocation.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * A label that is blank after conversion to text is stored as null rather than as an empty name.
 */
data class AppConfig(val context: Context,
                     val appName: String? = context.packageManager.getApplicationLabel(context.applicationInfo).toString().takeIf { it.isNotBlank() },
                     val appVersion: String? = try {
                         // Flag 0 asks for the basic PackageInfo only, which is enough to read
                         // versionName.
                         context.packageManager.getPackageInfo(context.packageName, 0).versionName
                     } catch (e: PackageManager.NameNotFoundException) {
                         // The version stays null when the package lookup fails.
                         null
                     },
                     val appPackage: String = context.packageName)
