package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

interface IPromoteAndSetCredentialsUseCase {
    suspend fun promoteAndSetCredentials(namespace: String, data: String, alertData: BiometricAlertData): BiometricsActionResult
}
