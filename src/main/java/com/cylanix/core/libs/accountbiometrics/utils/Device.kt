/*
 * Gives the use cases their biometric-support flag and reads the manufacturer from Build.
 */
package com.cylanix.core.libs.accountbiometrics.utils

import android.os.Build

class Device {
    val hasBiometricSupport: Boolean
        get() {
            return true
        }

    /**
     * Get the device's manufacturer
     */
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }
}
