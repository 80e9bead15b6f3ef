/*
 * Exposes the core config to JavaScript as the native module "CoreConfigModule", which lets JS set
 * the config, read the current one, fetch the installation id and receive NewConfigEvent whenever
 * the config stream emits. initialize starts the collector job and hands the React context to the
 * setter, and invalidate cancels that job, so events flow only between those two calls. Incoming
 * maps are converted with toAppDomain and toEnvironment, outgoing ones with the toWritableMap
 * helpers, and all of them are built through argumentsWrapper.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.ICoreConfigSetter
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CoreConfigReactModule(
    reactContext: ReactApplicationContext,
    private val coreConfig: ICoreConfig,
    private val coreConfigSetter: ICoreConfigSetter,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "CoreConfigModule"

    /**
     * Holds the running collection of observableConfig and is cancelled before a relaunch, so only
     * one collector from this module emits at a time.
     */
    private var configCollectorJob: Job? = null

    override fun initialize() {
        super.initialize()

        // Forward every config change to the JS side as an event
        configCollectorJob?.cancel()
        configCollectorJob = coroutineScope.launch {
            // Each emission of observableConfig is pushed to JS as NewConfigEvent until the module
            // is invalidated or coroutineScope is cancelled.
            coreConfig.observableConfig.collect { config ->
                eventEmitter.emitEvent(NEW_CONFIG_EVENT_KEY, config.toWritableMap())
            }
        }
        coreConfigSetter.setContext(reactApplicationContext)
    }

    override fun invalidate() {
        configCollectorJob?.cancel()
        configCollectorJob = null
        super.invalidate()
    }

    @ReactMethod
    fun setConfig(config: ReadableMap) {
        // appDomain, environment and clientAuthToken are required, and a missing or unrecognised
        // value makes the !! throw before setConfig is reached; version may be null.
        coreConfigSetter.setConfig(
            Config(
                appDomain = config.getMap(APP_DOMAIN_KEY)?.toAppDomain()!!,
                environment = config.getMap(ENVIRONMENT_KEY)?.toEnvironment()!!,
                clientAuthToken = config.getString(CLIENT_AUTH_TOKEN_KEY)!!,
                version = config.getString(VERSION_KEY)
            )
        )
    }

    @ReactMethod
    fun getConfig(promise: Promise) {
        // Resolves with null when no config has been set yet.
        promise.resolve(coreConfig.config?.toWritableMap())
    }

    @ReactMethod
    fun getInstallationIdAsync(promise: Promise) {
        // Awaits the deferred id on coroutineScope rather than the calling thread, then resolves
        // the promise once it completes.
        coroutineScope.launch {
            val installationId: String? = coreConfig
                .installationIdAsync
                .await()
            promise.resolve(installationId)
        }
    }

    /**
     * Present so JS event emitters can register; events are emitted whether or not any listener
     * was added.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // No-op
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // No-op
    }

    private fun Config.toWritableMap(): WritableMap {
        val map = argumentsWrapper.createMap()

        map.putString(VERSION_KEY, version)
        map.putString(CLIENT_AUTH_TOKEN_KEY, clientAuthToken)
        map.putMap(APP_DOMAIN_KEY, appDomain.toWritableMap(argumentsWrapper))
        map.putMap(ENVIRONMENT_KEY, environment.toWritableMap(argumentsWrapper))

        return map
    }

    companion object {
        private const val NEW_CONFIG_EVENT_KEY = "NewConfigEvent"

        private const val VERSION_KEY = "version"
        private const val CLIENT_AUTH_TOKEN_KEY = "clientAuthToken"
        private const val APP_DOMAIN_KEY = "appDomain"
        private const val ENVIRONMENT_KEY = "environment"
    }
}
