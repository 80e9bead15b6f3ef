package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage

class DeleteCredentialsUseCase(private val secureStorage: ISecureStorage) : IDeleteCredentialsUseCase {
    override suspend fun deleteCredentials(namespace: String): BiometricsActionResult =
        secureStorage.deleteCredentials(namespace)
}
