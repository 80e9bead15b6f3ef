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

    private lateinit var service: NetworkService

    fun setService(service: NetworkService) {
        this.service = service
    }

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
            emit(NetworkCallState.Loading)
            if (!session.isNullOrBlank()) {
                emitAll(block(session))
                return@flow
            }
            val token = OnboardingLocalDataSource.token
            if (token.isNullOrBlank()) {
                emit(NetworkCallState.Error(Exception("")))
                return@flow
            }

            val body = JSONObject().also { json ->
                json.putOpt("", token)
            }.toString().toRequestBody("".toMediaType())

            startOnboardingFlow(body).first().also { startFlowValue ->
                if (startFlowValue !is NetworkCallState.Success) {
                    emit(NetworkCallState.Error(Exception("")))
                    return@flow
                }
                val localSession = startFlowValue.value.interviewId
                val localToken = startFlowValue.value.token
                localToken?.let(OnboardingLocalDataSource::saveToken)
                if (localSession.isNullOrBlank()) {
                    emit(NetworkCallState.Error(Exception("")))
                    return@flow
                }
                OnboardingLocalDataSource.saveSession(localSession)
                emitAll(block(localSession))
            }
        }

}
