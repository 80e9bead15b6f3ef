/*
 * Stores credential data for a namespace through secure storage's promote-and-set operation and
 * passes the alert data along, but only when the device reports biometric support. Without support
 * it returns FAILURE and never touches storage. The call suspends, so it must run inside a
 * coroutine.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.core.libs.accountbiometrics.utils.Device

class PromoteAndSetCredentialsUseCase(
    private val secureStorage: ISecureStorage,
    private val device: Device
): IPromoteAndSetCredentialsUseCase {

    override suspend fun promoteAndSetCredentials(
        namespace: String,
        data: String,
        alertData: BiometricAlertData
    ): BiometricsActionResult {
        // If the device has support for biometrics, store in secure storage
        return if(device.hasBiometricSupport) secureStorage.promoteAndSetCredentials(namespace, data, alertData)
        else BiometricsActionResult.FAILURE
    }
}
