package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.pm.PackageManager

/** Tells whether Huawei Mobile Services are installed (the Huawei location fetcher's devices). */
object HuaweiUtils {
    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"

    @JvmStatic
    fun CipherOutputStream(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
