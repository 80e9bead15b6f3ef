/*
 * Wraps the onboarding service's network calls as cold flows of NetworkCallState, where each flow
 * emits Loading and then one Success or Error. Document calls go through withValidToken. It uses
 * the caller's session when that is non-blank. Otherwise it calls startSession, which posts the
 * stored token to startOnboarding, saves the returned token and session locally, and passes the
 * session on. setService must run before any flow is collected. Exceptions from the service or
 * from mapping are caught, logged and emitted as Error instead of being thrown.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.data.remote.beans.ResponseUploadUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

object CoroutinesRemoteDataSource {

    /**
     * Read only inside flow builders, so a missing setService call shows up as an
     * UninitializedPropertyAccessException when a flow is collected, not when it is created.
     */
    private lateinit var service: NetworkService

    fun setService(service: NetworkService) {
        this.service = service
    }

    /**
     * Emits exactly one value, either Success with the mapped response or Error with the caught
     * exception. It emits no Loading, because startSession reads only the first value.
     */
    private suspend fun startOnboardingFlow(body: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> = flow {
        val result = try {
            val response = service.startOnboarding(body)
            val mapped = ResponseOnboardingStart.map(response)
            Timber.d("", mapped)
            NetworkCallState.Success(mapped)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        emit(result)
    }

    /**
     * The string passed to the service as token is the session value: either the caller's session
     * or the one startSession returned.
     */
    suspend fun signDocument(session: String?, body: RequestBody): Flow<NetworkCallState<ResponseSignDocument>> =
        withValidToken(session) { token ->
            flow {
                val result = try {
                    val response = service.signDocument(token, body)
                    val mapped = ResponseSignDocument.map(response)
                    Timber.d("", mapped)
                    NetworkCallState.Success(mapped)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(result)
            }
        }


    suspend fun getUnsignedDocuments(session: String?): Flow<NetworkCallState<ResponseDocuments>> =
        withValidToken(session) { token ->
            flow {
                val result = try {
                    val response = service.getUnsignedDocuments(token)
                    val mapped = ResponseDocuments.map(response)
                    Timber.d("", mapped)
                    NetworkCallState.Success(mapped)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(result)
            }
        }

    /**
     * Its type is inferred from withValidToken as Flow<NetworkCallState<ResponseDocuments>>, the
     * same as getUnsignedDocuments.
     */
    suspend fun getSignedDocuments(session: String?) =
        withValidToken(session) { token ->
            flow {
                val result = try {
                    val response = service.getSignedDocuments(token)
                    val mapped = ResponseDocuments.map(response)
                    Timber.d("", mapped)
                    NetworkCallState.Success(mapped)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(result)
            }
        }

    /**
     * Same shape as the calls above, with the response mapped through ResponseUploadUrl instead.
     */
    suspend fun getUploadUrl(session: String?) =
        withValidToken(session) { token ->
            flow {
                val result = try {
                    val response = service.getUploadUrl(token)
                    val mapped = ResponseUploadUrl.map(response)
                    Timber.d("", mapped)
                    NetworkCallState.Success(mapped)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(result)
            }
        }

    /**
     * Runs [block] with the given session, or, when it is missing, with a new session
     * started from the stored token.
     */
    private suspend fun <T> withValidToken(
        session: String?,
        block: suspend (String) -> Flow<NetworkCallState<T>>
    ): Flow<NetworkCallState<T>> =
        flow {
            // Emitted before any network work, including startSession, so collectors see Loading
            // first on both paths.
            emit(NetworkCallState.Loading)
            // A null, empty or whitespace-only session such as "  " falls through to starting a
            // new session.
            if (!session.isNullOrBlank()) {
                emitAll(block(session))
                return@flow
            }
            // The shown returns of startSession are only Success or Error, so the else branch
            // casts the result to Error.
            when (val started = startSession()) {
                is NetworkCallState.Success -> emitAll(block(started.value))
                else -> emit(started as NetworkCallState.Error)
            }
        }

    /** Starts an onboarding session from the stored token and keeps the session and token it gets. */
    suspend fun startSession(): NetworkCallState<String> {
        // Without a stored token, this returns an Error without making any network call.
        val token = OnboardingLocalDataSource.token
        if (token.isNullOrBlank()) {
            return NetworkCallState.Error(Exception(""))
        }

        val body = JSONObject().also { json ->
            json.putOpt("", token)
        }.toString().toRequestBody("".toMediaType())

        // first() takes the single value emitted. Any non-Success result becomes a new Error, and
        // the original exception is not carried over.
        val startFlowValue = startOnboardingFlow(body).first()
        if (startFlowValue !is NetworkCallState.Success) {
            return NetworkCallState.Error(Exception(""))
        }
        val localSession = startFlowValue.value.interviewId
        val localToken = startFlowValue.value.token
        // The returned token is saved even when the session turns out blank and an Error is
        // returned below.
        localToken?.let(OnboardingLocalDataSource::saveToken)
        if (localSession.isNullOrBlank()) {
            return NetworkCallState.Error(Exception(""))
        }
        // The session is stored only after it is known to be non-blank.
        OnboardingLocalDataSource.saveSession(localSession)
        return NetworkCallState.Success(localSession)
    }

}
