/*
 * Contract for suspending retrieval of a namespace's credential string, possibly null.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

interface IGetCredentialsUseCase {
    suspend fun getCredentials(namespace: String): String?
}
