package com.telrofen.welcome_sdk.ui.aes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.modules.AES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * E-signature step: optionally uploads the user's PDF to the pre-signed URL, lists the documents to sign, signs them,
 * and optionally lists the signed copies before the screen closes.
 */
internal class AESViewModel(
    private val module: AES,
    val okHttpClient: OkHttpClient = OkHttpClient(),
) : ViewModel() {

    private val _uiState = MutableStateFlow(AESUiState())
    val uiState: StateFlow<AESUiState> = _uiState

    private val _finishActivity = MutableStateFlow(false)
    val finishActivity: StateFlow<Boolean> = _finishActivity

    init {
        if (module.uploadDocument) {
            _uiState.value = AESUiState(AESScreenState.Upload, isAesUploadContinueBtnEnabled = true)
        } else {
            startDownloadingDocuments()
        }
    }

    fun updateScreenState(state: AESScreenState) {
        _uiState.update {
            it.copy(
                aesScreenState = state,
                isAesUploadContinueBtnEnabled = state == AESScreenState.Upload || state == AESScreenState.UploadingFailed,
            )
        }
    }

    fun uploadPdf(pdf: ByteArray) {
        updateScreenState(AESScreenState.Uploading)
        viewModelScope.launch(Dispatchers.IO) {
            CoroutinesRemoteDataSource.getUploadUrl(OnboardingLocalDataSource.session).collect { state ->
                when (state) {
                    is NetworkCallState.Success -> state.value.url?.let {
                        uploadPdfWithRetry(it, pdf.toRequestBody(PDF), this@AESViewModel)
                    } ?: updateScreenState(AESScreenState.UploadingFailed)
                    is NetworkCallState.Error -> updateScreenState(AESScreenState.UploadingFailed)
                    NetworkCallState.Loading -> Unit
                }
            }
        }
    }

    fun startDownloadingDocuments() {
        loadDocuments(signed = false)
    }

    fun onContinueClicked() {
        when (_uiState.value.aesScreenState) {
            AESScreenState.Documents, AESScreenState.Error -> sign()
            AESScreenState.Signed -> _finishActivity.value = true
            else -> Unit
        }
    }

    private fun sign() {
        val names = JSONArray(_uiState.value.pdfDocuments.map { it.document.name })
        val body = JSONObject().put("documents", names).toString().toRequestBody(JSON)
        _uiState.update { it.copy(aesScreenState = AESScreenState.Signing, isContinueButtonEnabled = false) }
        viewModelScope.launch(Dispatchers.IO) {
            CoroutinesRemoteDataSource.signDocument(OnboardingLocalDataSource.session, body).collect { state ->
                when {
                    state is NetworkCallState.Success && state.value.success ->
                        if (module.downloadDocument) loadDocuments(signed = true) else _finishActivity.value = true
                    state is NetworkCallState.Loading -> Unit
                    else -> _uiState.update { it.copy(aesScreenState = AESScreenState.Error, isContinueButtonEnabled = true) }
                }
            }
        }
    }

    private fun loadDocuments(signed: Boolean) {
        _uiState.update { it.copy(aesScreenState = AESScreenState.LoadingDocuments, isContinueButtonEnabled = false) }
        viewModelScope.launch(Dispatchers.IO) {
            val session = OnboardingLocalDataSource.session
            val documents = if (signed) CoroutinesRemoteDataSource.getSignedDocuments(session)
            else CoroutinesRemoteDataSource.getUnsignedDocuments(session)
            documents.collect { state ->
                when (state) {
                    is NetworkCallState.Success -> _uiState.update {
                        it.copy(
                            aesScreenState = if (signed) AESScreenState.Signed else AESScreenState.Documents,
                            pdfDocuments = state.value.documents.map { document -> AESUiState.PdfDocument(document) },
                            isContinueButtonEnabled = true,
                        )
                    }
                    is NetworkCallState.Error -> _uiState.update { it.copy(aesScreenState = AESScreenState.Error) }
                    NetworkCallState.Loading -> Unit
                }
            }
        }
    }

    private companion object {
        val PDF = "application/pdf".toMediaType()
        val JSON = "application/json".toMediaType()
    }
}
