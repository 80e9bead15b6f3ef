package com.telrofen.welcome_sdk

import android.app.Application
import com.telrofen.welcome_sdk.analytics.sentry.SentryUtils
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.PublishSubject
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
    val sslConfig: SSLConfig?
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
    val onDeviceGeolocationResultBus: PublishSubject<com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult> = PublishSubject.create()

    var commonConfig: CommonConfig? = null
        private set

    fun setCommonConfig(commonConfig: CommonConfig) {
        this.commonConfig = commonConfig
    }

    class Builder(private val application: Application, private val apiUrl: String) {
        private var loggingEnabled = false
        private var sslConfig: SSLConfig? = null

        fun setLoggingEnabled(loggingEnabled: Boolean) = apply { this.loggingEnabled = loggingEnabled }

        fun setSSLConfig(sslConfig: SSLConfig?) = apply { this.sslConfig = sslConfig }

        fun build(): IncodeWelcome {
            Constants.BASE_URL = apiUrl
            val sdk = IncodeWelcome(application, apiUrl, loggingEnabled, sslConfig)
            instance = sdk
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
        private var instance: IncodeWelcome? = null

        @JvmStatic
        fun getInstance(): IncodeWelcome =
            instance ?: throw IllegalStateException("IncodeWelcome.Builder(...).build() has not run")
    }
}
