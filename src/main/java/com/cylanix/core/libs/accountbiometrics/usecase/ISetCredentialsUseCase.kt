package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

interface ISetCredentialsUseCase {
    suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult
}
