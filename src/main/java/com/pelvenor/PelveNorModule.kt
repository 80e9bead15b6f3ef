package com.pelvenor

import android.app.Application
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.px.ICorePxInitializer
import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor is internal, and every collaborator is passed in rather than created here.
 * PelveNorPackage supplies the real instances.
 */
class PelveNorModule
    internal constructor(
        reactContext: ReactApplicationContext,
        private val argumentsWrapper: WritableFactory,
        private val eventEmitter: ModuleEventSender,
        private val coroutineScope: CoroutineScope,
        private val corePx: ICorePx,
        private val corePxInitializer: ICorePxInitializer,
        private val useCase: VoidCallback
    ) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Returns the module name.
     */
    override fun getName() = "CorePxModule"

    /**
     * initialize() - Initialises the CorePX module. Should only provide JS resolve()/reject().
     * Will reject if the configuration cannot be parsed or initialisation fails.
     */
    @ReactMethod
    fun initialize(enableDoctorApp: Boolean, config: ReadableMap, promise: Promise) {
        // Any exception from parsing, initialising or starting event collection ends in the catch
        // below. JS then gets a reject with code "CorePx", and the underlying message is dropped.
        try {
            // Parsing runs before the initializer is called, so a config that fails to parse
            // rejects without initialising anything.
            val configuration = config.parseConfiguration()
            // If we land here, we have a valid configuration, now initialise
            corePxInitializer.initialize(
                enableDoctorApp,
                reactApplicationContext.applicationContext as Application, configuration
            )

            // Then start listening for CorePX events.
            useCase.execute()
            // Event collection starts only after initialize() returns without throwing. The
            // promise resolves with no value.
            promise.resolve(null)
        } catch (e: Exception) {
            // Format a reject()-friendly way.
            promise.reject("CorePx", "Failed to initialise")
        }
    }

    /**
     * setUserId() - sets the user ID
     */
    @ReactMethod
    fun setUserId(userId: String?) {
        // A null userId is handed to corePx unchanged.
        corePx.setUserId(userId)
    }

    /**
     * getVid() - returns the current visitor ID.
     */
    @ReactMethod
    fun getVid(promise: Promise) {
        return promise.resolve(corePx.vid)
    }

    /**
     * getRequestHeaders(url, promise) - returns a promise of the headers to add to a request
     * intended for the supplied URL.
     */
    @ReactMethod
    fun getRequestHeaders(url: String, promise: Promise) {
        // The promise settles from a coroutine on the injected scope, so this method returns to JS
        // before the headers are ready.
        coroutineScope.launch {
            try {
                val requestHeaders = corePx.getRequestHeadersAsync(url).await()
                val map = requestHeaders.mapToWritableMap(argumentsWrapper)
                promise.resolve(map)
            } catch (e: Exception) {
                promise.reject("CorePx", "Failed to get request headers", e)
            }
        }
    }

    /**
     * handleFailedRequest(response, responseCode, url, promise) - given the response body string
     * and the HTTP response code, returns a promise of the result, in the form of a map.
     */
    @ReactMethod
    fun handleFailedRequest(
        response: String,
        responseCode: Int,
        url: String,
        promise: Promise
    ) {
        coroutineScope.launch {
            try {
                // The arguments go in the order responseCode, then response, which is the reverse of
                // this method's own parameter order.
                val result = corePx.handleFailedRequestAsync(responseCode, response).await()
                promise.resolve(result.pxResultToWritableMap(argumentsWrapper))
            } catch (e: Exception) {
                promise.reject("CorePx", "Failed to handle request", e)
            }
        }
    }

    /**
     * addListener() - called by the RN DeviceEventEmitter subsystem when a JS listener is
     * added. Increases the listener count.
     */
    @ReactMethod
    fun addListener(eventName: String) { eventEmitter.addModuleListener() }

    /**
     * removeListeners() - called by the RN DeviceEventEmitter subsystem when JS listeners are
     * removed. Reduce count when called.
     */
    @ReactMethod
    fun removeListeners(count: Int) { eventEmitter.removeModuleListeners(count) }
}
