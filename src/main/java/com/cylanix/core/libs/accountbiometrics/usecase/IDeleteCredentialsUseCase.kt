package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

interface IDeleteCredentialsUseCase {
    suspend fun deleteCredentials(namespace: String): BiometricsActionResult
}
