package com.telrofen.welcome_sdk

import android.app.Application
import android.content.Context
import com.telrofen.welcome_sdk.analytics.sentry.SentryUtils
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.NetworkModule
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.CommonBaseListener
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec

/**
 * Entry point of the ID-verification SDK: built once with [Builder], then reached through
 * [getInstance] by the host app and by every screen and repository of the SDK.
 */
class IncodeWelcome private constructor(
    val application: Application,
    val apiUrl: String,
    val isLoggingEnabled: Boolean,
    val sslConfig: SSLConfig?,
    /** The graphs every screen and the delayed onboarding reach the repositories through. */
    val incodeWelcomeRepositoryComponent: IncodeWelcomeRepositoryComponent,
    val delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent
) {
    val internalConfig = InternalConfig()

    var isCaptureOnlyMode = false
        private set
    var isDelayedMode = false
        private set
    var isTestMode = false
        private set
    var isSubmitOnlyMode = false
        private set

    /** Results the SDK's steps publish, for the workflow and the host app to follow. */
    val ocrDataBus: PublishSubject<OCRData> = PublishSubject.create()
    val introBus: PublishSubject<ResultCode> = PublishSubject.create()
    val nameBus: PublishSubject<NameResult> = PublishSubject.create()
    val userConsentBus: PublishSubject<UserConsentResult> = PublishSubject.create()
    val machineLearningConsentBus: PublishSubject<MachineLearningConsentResult> = PublishSubject.create()
    val acceptVideoSelfieBus: PublishSubject<AcceptVideoSelfieResult> = PublishSubject.create()
    val videoSelfieBus: PublishSubject<com.telrofen.welcome_sdk.results.VideoSelfieResult> = PublishSubject.create()
    val eventResultBus: PublishSubject<com.telrofen.welcome_sdk.results.EventResult> = PublishSubject.create()
    val interviewEventResultBus: PublishSubject<com.telrofen.welcome_sdk.results.InterviewEventResult> = PublishSubject.create()
    val antifraudBus: PublishSubject<com.telrofen.welcome_sdk.results.AntifraudResult> = PublishSubject.create()
    val biometricConsentBus: PublishSubject<com.telrofen.welcome_sdk.results.BiometricConsentResult> = PublishSubject.create()
    val curpValidationBus: PublishSubject<com.telrofen.welcome_sdk.results.CurpValidationResult> = PublishSubject.create()
    val customWatchlistBus: PublishSubject<com.telrofen.welcome_sdk.results.CustomWatchlistResult> = PublishSubject.create()
    val emailAddressBus: PublishSubject<com.telrofen.welcome_sdk.results.EmailAddressResult> = PublishSubject.create()
    val frontIdScanBus: PublishSubject<com.telrofen.welcome_sdk.results.IdScanResult> = PublishSubject.create()
    val backIdScanBus: PublishSubject<com.telrofen.welcome_sdk.results.IdScanResult> = PublishSubject.create()
    val signatureFormBus: PublishSubject<com.telrofen.welcome_sdk.results.SignatureFormResult> = PublishSubject.create()
    val governmentValidationBus: PublishSubject<com.telrofen.welcome_sdk.results.GovernmentValidationResult> = PublishSubject.create()
    val geolocationBus: PublishSubject<com.telrofen.welcome_sdk.results.GeolocationResult> = PublishSubject.create()
    val idInfoBus: PublishSubject<com.telrofen.welcome_sdk.results.IdInfoResult> = PublishSubject.create()
    val taxIdValidationBus: PublishSubject<com.telrofen.welcome_sdk.results.TaxIdValidationResult> = PublishSubject.create()
    val documentValidationBus: PublishSubject<com.telrofen.welcome_sdk.results.DocumentValidationResult> = PublishSubject.create()
    val idProcessBus: PublishSubject<com.telrofen.welcome_sdk.results.IdProcessResult> = PublishSubject.create()
    val selfieScanBus: PublishSubject<com.telrofen.welcome_sdk.results.SelfieScanResult> = PublishSubject.create()
    val dynamicFormsBus: PublishSubject<com.telrofen.welcome_sdk.results.DynamicFormsResult> = PublishSubject.create()
    val onDeviceGeolocationResultBus: PublishSubject<com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult> = PublishSubject.create()

    var commonConfig: CommonConfig? = null
        private set

    fun setCommonConfig(commonConfig: CommonConfig) {
        this.commonConfig = commonConfig
    }

    /**
     * Runs the onboarding workflow in the session [sessionConfig] names; the end of the workflow
     * reaches [onboardingListener]. The session is started from the external token.
     */
    fun startWorkflow(context: Context, sessionConfig: SessionConfig, onboardingListener: OnboardingListener) {
        val listener = CommonBaseListener(onboardingListener)
        startSession(sessionConfig) { started ->
            if (started is NetworkCallState.Error) {
                listener.onError(started.exception)
            }
        }
    }

    /**
     * Starts the session [sessionConfig] names from its external token, as [startWorkflow] does,
     * without running a workflow; [listener] gets the session's flow (named by its configuration
     * id) or the error.
     */
    fun setupOnboardingSession(sessionConfig: SessionConfig, listener: OnboardingSetupListener) {
        startSession(sessionConfig) { started ->
            if (started is NetworkCallState.Error) {
                listener.onError(IncodeWelcomeError(started.exception))
            } else {
                listener.onSuccess(FlowConfig(sessionConfig.configurationId, emptyList()))
            }
        }
    }

    /** Stores [sessionConfig]'s external token and starts the session; [onStarted] gets the outcome on the main thread. */
    private fun startSession(sessionConfig: SessionConfig, onStarted: (NetworkCallState<String>) -> Unit) {
        sessionConfig.externalToken?.let(OnboardingLocalDataSource::saveToken)
        MainScope().launch {
            onStarted(
                try {
                    CoroutinesRemoteDataSource.startSession()
                } catch (e: Exception) {
                    NetworkCallState.Error(e)
                }
            )
        }
    }

    class Builder(private val application: Application, private val apiUrl: String) {
        private var loggingEnabled = false
        private var sslConfig: SSLConfig? = null

        fun setLoggingEnabled(loggingEnabled: Boolean) = apply { this.loggingEnabled = loggingEnabled }

        fun setSSLConfig(sslConfig: SSLConfig?) = apply { this.sslConfig = sslConfig }

        fun build(): IncodeWelcome {
            Constants.BASE_URL = apiUrl
            val baseComponent = DaggerBaseComponent.builder()
                .applicationModule(ApplicationModule(application))
                .networkModule(NetworkModule(sslConfig, loggingEnabled))
                .build()
            val sdk = IncodeWelcome(
                application, apiUrl, loggingEnabled, sslConfig,
                DaggerIncodeWelcomeRepositoryComponent.builder().baseComponent(baseComponent)
                    .repositoryModule(IncodeWelcomeRepositoryModule(loggingEnabled)).build(),
                DaggerDelayedOnboardingRepositoryComponent.builder().baseComponent(baseComponent).build()
            )
            current = sdk
            IncodeKoin.start(application)
            SentryUtils.initialize(application, true, SdkMode.STANDARD)
            NetworkServiceProvider.configure(ConnectivityInterceptor(application), sslConfig, loggingEnabled)
            CoroutinesRemoteDataSource.setService(NetworkServiceProvider.createNetworkService())
            return sdk
        }
    }

    /** Client TLS settings for servers that need their own trust. */
    class SSLConfig(
        val sslSocketFactory: SSLSocketFactory,
        val trustManager: X509TrustManager,
        val connectionSpecs: List<ConnectionSpec>
    )

    /** OCR data read from the user's ID; empty when none could be read. */
    class OCRData(val ocrData: ResponseOCRData?) {
        companion object {
            @JvmStatic
            fun createEmpty() = OCRData(null)
        }
    }

    /** Switches of the SDK's own screens and its network layer. */
    class InternalConfig {
        @JvmField
        var E2EEHandshakeEstablished = false
        var isLogAuthenticationEnabled = false
        var isIntroAllowContinueWithoutConsent = false
        var isWaitForDocumentScanTutorials = false
        var queueName: String? = null
        /** The selfie's thresholds: the frame's mean brightness (0-255), the spoof score and the recognition score. */
        var brightnessThreshold = 50f
        var spoofThreshold = 0.5f
        var recognitionThreshold = 0.6f
    }

    /** Receives the end of a call that sends the user's data. */
    interface AddDataListener {
        fun onSuccess()

        fun onError(error: Throwable)
    }

    /** Receives the end of a workflow: success, an error or the user leaving it. */
    abstract class OnboardingListener : BaseListener {
        open fun onSuccess() {
        }

        override fun onError(error: Throwable?) {
        }

        override fun onUserCancelled() {
        }
    }

    companion object {
        private var current: IncodeWelcome? = null

        @JvmStatic
        fun getInstance(): IncodeWelcome =
            current ?: throw IllegalStateException("IncodeWelcome.Builder(...).build() has not run")

        val instance: IncodeWelcome
            @JvmName("instance") get() = getInstance()
    }
}
