package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.core.libs.accountbiometrics.utils.Device

class GetCredentialsUseCase(
    private val secureStorage: ISecureStorage,
    private val device: Device,
): IGetCredentialsUseCase {

    /**
     * Returns null without reading storage when biometric support is absent. Otherwise returns the
     * stored value, which may itself be null.
     */
    override suspend fun getCredentials(namespace: String): String? {
        // If the device has support for biometrics, get from secure storage
        return if(device.hasBiometricSupport) secureStorage.getCredentials(namespace)
        else null
    }
}
