/*
 * Holds the app-wide configuration and application context, and registers itself in the IoC
 * container as ICoreConfig when it is constructed. Configs are emitted into a shared flow that
 * replays one value, so the latest config is both the synchronous config value and the first item
 * a new observer receives. The installation id is looked up asynchronously through the App Set
 * client using the stored context, so setContext must run first for a non-null id.
 */
package com.cylanix.coremodules.config

import android.content.Context
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CoreConfig internal constructor(
    ioc: ICoreIoC,
    private val scope: CoroutineScope,
    private val appSetIdFactory: (Context) -> AppSetIdClient = { appContext ->
        AppSet.getClient(
            appContext
        )
    }
) : ICoreConfig, ICoreConfigSetter {
    private val _observableConfig: MutableSharedFlow<Config> =
        MutableSharedFlow<Config>(replay = 1)
    override val observableConfig: Flow<Config> = _observableConfig.asSharedFlow()
    private var _context: Context? = null

    override val config: Config?
        get() {
            // This is null until the first setConfig emission has run, because that emission is
            // launched on the scope rather than done inline.
            return _observableConfig.replayCache.firstOrNull()
        }
    override val context: Context?
        get() {
            return _context
        }
    override val installationIdAsync: Deferred<String?>
        get() {
            // Each read starts a new lookup and returns a fresh deferred.
            val deferred = CompletableDeferred<String?>()
            scope.launch {
                context?.let { appContext ->
                    val task = appSetIdFactory(appContext).getAppSetIdInfo()
                    task.addOnSuccessListener { info ->
                        deferred.complete(info.id)
                    }.addOnCanceledListener {
                        deferred.complete(null)
                    }.addOnFailureListener {
                        deferred.complete(null)
                    }
                } ?: run {
                    // Without a context there is no lookup; the deferred completes with null, as on failure.
                    deferred.complete(null)
                }
            }
            return deferred
        }

    companion object {
        val instance by lazy {
            CoreConfig(
                CoreIoC.instance,
                scope = CoroutineScope(Dispatchers.Default)
            )
        }
    }

    init {
        try {
            ioc.register(ICoreConfig::class.java, this)
        } catch (e: Exception) {
            // Any registration failure is reported as this state error, and the original exception
            // is dropped.
            throw IllegalStateException("CoreConfig already initialized and registered. Please only call initialize once")
        }
    }

    override fun setConfig(config: Config) {

        scope.launch {
            _observableConfig.emit(config)
        }
    }

    override fun setContext(context: Context) {
        // Only the application context is kept, so an activity passed in is not retained, and a
        // null applicationContext clears the stored context.
        context.applicationContext?.let {
            _context = it
        } ?: run {
            _context = null
        }
    }
}
