package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability

interface IGetBiometricsAvailabilityUseCase {
    fun getAvailability(namespace: String): BiometricsAvailability
}
