/*
 * Writes credential data for a namespace into secure storage when the device reports biometric
 * support, and returns the storage's result. Without support it returns FAILURE and storage is
 * never called. Unlike the promote variant, it passes no alert data.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.core.libs.accountbiometrics.utils.Device

class SetCredentialsUseCase(
    private val secureStorage: ISecureStorage,
    private val device: Device,
): ISetCredentialsUseCase {

    override suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult {
        // If the device has support for biometrics, store in secure storage
        return if(device.hasBiometricSupport) secureStorage.setCredentials(namespace, data)
        else BiometricsActionResult.FAILURE
    }
}
