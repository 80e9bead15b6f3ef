/*
 * Connects web-view messages to the biometric credential use cases. Each message is parsed for a
 * namespace, mapped to a BiometricCapabilityMethods entry and handled on the injected coroutine
 * scope. The caller's deferred is stored per method in promises, with its namespace in
 * pendingNamespaces. Each handler then finishes whichever deferred is stored for its method.
 * Requests for one method run one at a time under a per-method Mutex. A repeat request whose
 * method and namespace match a still-active deferred waits on that deferred instead of running
 * again. Failures are reported by cancelling the deferred with a message.
 */
package com.cylanix.core.libs.accountbiometrics

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricCapabilityMethods
import com.cylanix.core.libs.accountbiometrics.usecase.IDeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IPromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ISetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.utils.Device
import com.cylanix.core.libs.accountbiometrics.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class AccountBiometricsCoreWebViewPlugin(
    private val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase,
    private val setCredentialsUseCase: ISetCredentialsUseCase,
    private val promoteAndSetCredentialsUseCase: IPromoteAndSetCredentialsUseCase,
    private val getCredentialsUseCase: IGetCredentialsUseCase,
    private val deleteCredentialsUseCase: IDeleteCredentialsUseCase,
    private val device: Device,
    private val coroutineScope: CoroutineScope,
) : ICoreWebViewPlugin {
    override val id = "cylanix/account-biometrics/biometrics"
    /**
     * Advertises the "account-biometrics" capability at version 1 with the raw name of every enum
     * entry, so adding an entry also exposes it here.
     */
    override val capabilities = setOf(
        Capability(
            "account-biometrics",
            1,
            BiometricCapabilityMethods.values().map { it.raw }.toSet()
        )
    )
    /**
     * Holds at most one deferred per method, the most recently registered one. Entries are never
     * removed in this class, so a finished deferred stays until it is overwritten, and onMessage
     * checks isActive to tell whether it is still pending.
     */
    internal val promises =
        ConcurrentHashMap<BiometricCapabilityMethods, CompletableDeferred<String>>()
    private val pendingNamespaces = ConcurrentHashMap<BiometricCapabilityMethods, String>()
    /**
     * One mutex per method is created on first use through computeIfAbsent. Different methods can
     * run at the same time, while requests for the same method queue behind each other.
     */
    private val methodLocks = ConcurrentHashMap<BiometricCapabilityMethods, Mutex>()

    /**
     * The web view and message arguments are dropped. Only the method name, payload and deferred
     * are passed to the private handler.
     */
    override val onMessage: (webView: ICoreWebView, message: String, method: String, payload: String?, promise: CompletableDeferred<String>?) -> Unit =
        { _, _, method, payload, promise ->
            onMessage(method, payload, promise)
        }

    internal suspend fun deleteCredentials(namespace: String) {
        deleteCredentialsUseCase.deleteCredentials(
            namespace
        ).let {
            promises(BiometricCapabilityMethods.DELETE_CREDENTIALS) { promise ->
                promise.complete(it.raw)
            }
        }
    }

    /**
     * This handler does not suspend, so it finishes entirely while the method's lock is held.
     */
    internal fun getAvailability(namespace: String) {
        getBiometricsAvailabilityUseCase.getAvailability(namespace).let {
            // The result has the form {"biometrics":"<availability name>","manufacturer":"<device
            // maker>"}, sent to the caller as a JSON string.
            val json = JSONObject().apply {
                put("biometrics", it.name)
                put("manufacturer", device.getManufacturer())
            }
            promises(BiometricCapabilityMethods.GET_AVAILABILITY) { promise ->
                promise.resolve(json)
            }
        }
    }

    internal suspend fun getCredentials(namespace: String) {
        getCredentialsUseCase.getCredentials(
            namespace
        ).run {
            // A null credential result and an empty stored value both reach the caller as an empty
            // string.
            promises(BiometricCapabilityMethods.GET_CREDENTIALS) { promise ->
                promise.complete(
                    this ?: ""
                )
            }
        }
    }

    private fun onMessage(method: String, payloadJson: String?, promise: CompletableDeferred<String>?) {
        // A null or blank payload gives null data, which leads to a missing namespace and a
        // rejection. A payload that is not JSON makes the JSONObject constructor throw here,
        // before any coroutine is launched.
        val data = if (payloadJson.isNullOrBlank()) null else JSONObject(payloadJson)
        // Unknown method names map to null, which is only reported inside the coroutine, after the
        // namespace check has passed.
        val biometricMethod = BiometricCapabilityMethods.from(method)
        data?.optional {
            getString("namespace")
        }.let {
            // This rejection happens on the calling thread, without launching a coroutine.
            if (it.isNullOrBlank()) {
                promise?.reject("Payload does not include namespace")
            } else {
                coroutineScope.launch {
                    // A request for the same method and namespace that is still pending is awaited and its result reused.
                    val pending = biometricMethod?.let { method -> promises[method] }
                    val pendingNamespace = biometricMethod?.let { method -> pendingNamespaces[method] }
                    // Example: two GET_CREDENTIALS requests for namespace "a" arrive while the
                    // first is active, so the second completes with the first's value. A request
                    // for "b" instead goes to the lock and, once it holds the lock, replaces the
                    // stored entry.
                    if (pending != null && pending.isActive && pendingNamespace == it) {
                        try {
                            promise?.complete(pending.await())
                        } catch (e: CancellationException) {
                            promise?.cancel(e)
                        }
                    } else if (biometricMethod == null) {
                        promise?.reject("Unsupported method found - $method")
                    } else {
                        // The namespace and deferred are recorded only after the lock is taken, so
                        // a running request's entry cannot be overwritten by another request for
                        // the same method.
                        methodLocks.computeIfAbsent(biometricMethod) { Mutex() }.withLock {
                            pendingNamespaces[biometricMethod] = it
                            promises[biometricMethod] = promise!!
                            when (biometricMethod) {
                                BiometricCapabilityMethods.GET_AVAILABILITY -> getAvailability(it)
                                BiometricCapabilityMethods.SET_CREDENTIALS -> setCredentials(it, data)
                                BiometricCapabilityMethods.GET_CREDENTIALS -> getCredentials(it)
                                BiometricCapabilityMethods.DELETE_CREDENTIALS -> deleteCredentials(it)
                                BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS -> promoteAndSetCredentials(
                                    it,
                                    data
                                )

                                else -> promise?.reject("Unsupported method found - $method")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the block only when a deferred is stored for the method. With none stored, the call
     * does nothing.
     */
    private fun promises(
        method: BiometricCapabilityMethods,
        promise: (promise: CompletableDeferred<String>) -> Unit
    ) {
        promises[method]?.let { promise(it) }
    }

    internal suspend fun promoteAndSetCredentials(namespace: String, data: JSONObject?) {
        // The "data" string is required. The "alertData" object and each of its four strings are
        // optional, and any missing one is passed to BiometricAlertData as null.
        data.optional { getString("data") }.let {
            if (it == null) {
                promises(BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS) { promise ->
                    promise.reject("Payload does not include data")
                }
            } else {
                val dataJson = data.optional { getJSONObject("alertData") }
                val alertData = BiometricAlertData(
                    dataJson?.optional { getString("title") },
                    dataJson?.optional { getString("message") },
                    dataJson?.optional { getString("okButtonText") },
                    dataJson?.optional {
                        getString(
                            "cancelButtonText"
                        )
                    }
                )
                promoteAndSetCredentialsUseCase.promoteAndSetCredentials(
                    namespace,
                    it,
                    alertData
                ).run {
                    promises(BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS) { promise ->
                        promise.complete(this.raw)
                    }
                }
            }
        }
    }

    /**
     * The caller sees a CancellationException that carries this message rather than a normal
     * result.
     */
    internal fun CompletableDeferred<String>.reject(message: String) {
        cancel(CancellationException(message))
    }

    /**
     * Resolves the deferred with the JSON object's string form.
     */
    private fun CompletableDeferred<String>.resolve(jsonObject: JSONObject) {
        complete(jsonObject.toString())
    }

    internal suspend fun setCredentials(namespace: String, data: JSONObject?) {
        // Uses the same "data" check as promoteAndSetCredentials but sends no alert data. The use
        // case result is returned through its raw value.
        data.optional { getString("data") }.let {
            if (it == null) {
                promises(BiometricCapabilityMethods.SET_CREDENTIALS) { promise ->
                    promise.reject("Payload does not include data")
                }
            } else {
                setCredentialsUseCase.setCredentials(
                    namespace,
                    it
                ).run {
                    promises(BiometricCapabilityMethods.SET_CREDENTIALS) { promise ->
                        promise.complete(this.raw)
                    }
                }
            }
        }
    }
}
