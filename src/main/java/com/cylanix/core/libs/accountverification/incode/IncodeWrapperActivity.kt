/*
 * Hosts the Incode onboarding workflow in its own activity. It reads the token and API URL from
 * intent extras, initializes the SDK with logging off in production, applies the common UI config
 * and starts the workflow with the shared result listener. It finishes itself when the listener
 * broadcasts any outcome. This happens through an observer that is registered before the workflow
 * starts and removed on destroy.
 */
package com.cylanix.core.libs.accountverification.incode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.telrofen.welcome_sdk.CommonConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig

internal class IncodeWrapperActivity : Activity() {
	/**
	 * Throws if the extra is missing; the keys match those written in startActivity.
	 */
	private val token: String
		get() = requireNotNull(intent.getStringExtra("Token"))
	private val apiUrl: String
		get() = requireNotNull(intent.getStringExtra("ApiUrl"))
	private val environment: Environment
		get() {
			val coreConfig =
				CoreIoC.getInstance().resolve(ICoreConfig::class.java)
			val envConfig = coreConfig?.config
			val environment = envConfig?.environment
			require(environment != null) { "Please ensure Environment is registered on CoreConfig via CoreIoC" }
			return environment
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A fresh launch starts the workflow. After recreation from saved state, only the observer
		// is registered again, so the activity still finishes on a result without starting a
		// second workflow.
		if (savedInstanceState == null) startWorkflow() else registerObserverForResult()
	}

	override fun onDestroy() {
		removeObserverCallback?.invoke()
		removeObserverCallback = null
		super.onDestroy()
	}

	private fun startWorkflow() {
		val isInitialized = initializeIncodeSDK()
		if (!isInitialized) {
			finish()
			return
		}
		if (isInitialized) {
			setIncodeCommonConfig()
			val sessionConfig = getSessionConfig(token)
			val listener = IncodeWrapperResultListener
			registerObserverForResult()
			IncodeWelcome.getInstance().startWorkflow(this, sessionConfig, listener)
		}
	}

	private fun setIncodeCommonConfig() {
		val config = CommonConfig.Builder()
			.setShowExitConfirmation(true)
			.setShowCloseButton(true)
			.build()
		IncodeWelcome.getInstance().setCommonConfig(config)
	}

	private var removeObserverCallback: (() -> Unit)? = null

	private fun registerObserverForResult() {
		removeObserverCallback = IncodeWrapperResultListener.addObserver { _ ->
			finish()
			removeObserverCallback?.invoke()
			removeObserverCallback = null
		}
	}

	private fun initializeIncodeSDK() =
		runCatching {
			IncodeWelcome.Builder(application, apiUrl)
				.setLoggingEnabled(environment !is Environment.Prod)
				.build()
		}.onFailure {
			// An initialization failure is broadcast to observers as an unknown error, and then
			// startWorkflow finishes the activity.
			IncodeWrapperResultListener.onError(Exception("Unable to initialize Incode SDK: $it"))
		}.isSuccess

	private fun getSessionConfig(token: String): SessionConfig =
		SessionConfig.Builder().setExternalToken(token).build()

	companion object {
		fun startActivity(context: Context, token: String, apiUrl: String) {
			val intent = Intent(context, IncodeWrapperActivity::class.java).apply {
				putExtra("Token", token)
				putExtra("ApiUrl", apiUrl)
				// Needed because the caller's context need not be an activity.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			context.startActivity(intent)
		}
	}
}
