package com.cylanix.core.libs.accountbiometrics.store

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

interface ISecureStorage {
    fun hasCredentials(namespace: String): Boolean
    suspend fun getCredentials(namespace: String): String?
    suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult
    suspend fun promoteAndSetCredentials(namespace: String, data: String, alertData: BiometricAlertData): BiometricsActionResult
    suspend fun deleteCredentials(namespace: String): BiometricsActionResult
}
