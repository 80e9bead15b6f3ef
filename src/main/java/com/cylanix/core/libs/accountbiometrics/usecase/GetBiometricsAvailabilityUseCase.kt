/*
 * Maps the platform's strong-biometric check, plus the stored-credential state for a namespace,
 * onto a BiometricsAvailability value. Both the Context and the BiometricManager are fetched again
 * from the IoC container on every access, so ICoreConfig must be registered with a context before
 * getAvailability is called.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import android.content.Context
import androidx.biometric.BiometricManager
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

class GetBiometricsAvailabilityUseCase(
    private val coreIoC: ICoreIoC,
    private val secureStorage: ISecureStorage
): IGetBiometricsAvailabilityUseCase {

    private val biometricsManager: BiometricManager
        get() = BiometricManager.from(context)

    /**
     * Throws IllegalArgumentException when ICoreConfig is not registered or its context is null,
     * so getAvailability throws instead of returning a value.
     */
    private val context: Context
        get() = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")

    override fun getAvailability(namespace: String): BiometricsAvailability {
        // 15: strong biometric authenticators
        return when (biometricsManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            // Success
            0 -> {
                // Only reached on success: a namespace with stored credentials gives DATA, and one
                // without gives NO_DATA.
                if (secureStorage.hasCredentials(namespace)) BiometricsAvailability.DATA
                else BiometricsAvailability.NO_DATA
            }
            // Hardware unavailable, none enrolled
            1, 11 -> BiometricsAvailability.NOT_ENROLLED
            // No hardware
            12 -> BiometricsAvailability.NOT_SUPPORTED
            else -> BiometricsAvailability.NOT_SUPPORTED
        }
    }
}
