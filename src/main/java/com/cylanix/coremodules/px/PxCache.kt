/*
 * Caches a lazily initialised Px instance behind a CompletableDeferred that callers await. The
 * first get registers a single collector on the core config's observable config, which resolves
 * the registered ICoreConfig through the IoC container. For each new domain and environment pair,
 * the collector swaps in a fresh deferred and cancels any running init job. It then retries the
 * native reset and completes the deferred with either basePx or the no-op Px. initialize can also
 * complete the deferred directly when both an application and a configuration are given.
 */
package com.cylanix.coremodules.px

import android.app.Application

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.Event

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class PxCache(
    private val ioc: ICoreIoC,
    private val cookiesPlugin: ICookiesPlugin,
    private val scope: CoroutineScope,
    private val basePx: IBasePx,
    private val noOpPx: IBasePx,
    private val converter: IConvertToAppId,
    private val eventLogger: IEventLogger,
): ICache<IBasePx> {

    private var configListenerSet = false

    private var initJob: Job? = null

    private var completionHandler = CompletableDeferred<IBasePx>()

    internal var doctorEnabled: Boolean? = null

    internal var corePxConfig: Configuration? = null

    /**
     * With createNewIfComplete, the deferred is replaced only if it has already completed, so
     * callers still waiting keep the pending one and receive the next result.
     */
    internal fun configureHandler(createNewIfComplete: Boolean = false): CompletableDeferred<IBasePx> {
        synchronized(PxCache::class.java) {
            if (createNewIfComplete && completionHandler.isCompleted) {
                completionHandler = CompletableDeferred()
            }
            return completionHandler
        }
    }

    private fun initConfigListener() {
        // The flag is set only after ICoreConfig resolves, so a failed lookup throws now and is
        // retried on the next get.
        val config = synchronized(this) {
            if (configListenerSet) return
            (ioc.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException(
                "Please ensure that ICoreConfig is registered on CoreIoC"
            )).also { configListenerSet = true }
        }

        scope.launch {
            eventLogger.emit(Event("init-detailed", mapOf("msg" to "Performing 1 time setup of coreConfig.observableConfig")))
            // distinctUntilChanged ignores emissions whose domain and environment match the
            // previous pair.
            config.observableConfig.mapNotNull {
                it.appDomain to it.environment
            }.distinctUntilChanged().collect {
                val (domain, environment) = it

                eventLogger.emit(Event("init-detailed", mapOf("msg" to "New environment received from observable", "environment" to environment.name)))

                // The handler is taken before the job launches, so this job completes the deferred
                // that was current for this environment.
                val handlerToUpdate = configureHandler(true)
                // do async init behaviour
                val previousJob = initJob
                initJob = scope.launch {
                    // Waiting for the previous job to finish keeps two resets of basePx from
                    // overlapping.
                    previousJob?.cancelAndJoin()

                    // The counter allows two attempts: after the first failure, tries is 1, so the
                    // code waits 1000 ms and drops tries to 0; after a second failure it breaks
                    // without delay.
                    var tries = 2
                    tries--

                    eventLogger.emit(Event("init-detailed", mapOf("msg" to "Trying to initialise Px native library (tries remaining: $tries)", "environment" to environment.name)))

                    var result = false
                    while (true) {
                        // A stored configuration takes precedence and resets by app id; otherwise
                        // the reset uses the observed domain.
                        result = corePxConfig?.let { pxConfig ->
                            basePx.resetToAppId(
                                converter.toAppId(pxConfig, environment),
                                environment,
                                doctorEnabled == true
                            )
                        } ?: basePx.resetToConfig(domain, environment, doctorEnabled == true)

                        if (result) break

                        // sleep
                        if (tries > 0)
                            delay(1000)
                        if (tries <= 0) break
                        tries--
                        eventLogger.emit(Event("init-detailed", mapOf("msg" to "Trying to initialise Px native library (tries remaining: $tries)", "environment" to environment.name)))
                    }

                    // If a newer environment cancelled this job, it throws here and never
                    // completes the handler.
                    ensureActive()
                    if (result) {
                        eventLogger.emit(Event("init-detailed", mapOf("msg" to "Init successful", "environment" to environment.name)))

                        handlerToUpdate.complete(basePx)
                    } else {
                        eventLogger.emit(Event("init-detailed", mapOf("msg" to "Failed to init Px, using no-op Px", "environment" to environment.name)))
                        eventLogger.emit(Event("failed-to-initialise", mapOf("environment" to environment.name)))
                        // Completing with the no-op Px keeps awaiting callers from hanging after
                        // both attempts fail.
                        handlerToUpdate.complete(noOpPx)
                    }
                }
            }
        }
    }

    /**
     * The vid of the resolved Px is passed to the cookies plugin on every call.
     */
    override suspend fun get(): IBasePx {
        initConfigListener()
        return  configureHandler().await().also { px ->
            cookiesPlugin.setVid(px.vid)
        }
    }

    /**
     * Both values are stored for later resets triggered by config changes.
     */
    override fun initialize(enableDoctorApp: Boolean, application: Application?, config: Configuration?) {
        doctorEnabled = enableDoctorApp
        corePxConfig = config

        // Without both an application and a configuration, completion is left to the config
        // listener.
        if (config != null && application != null) {
            val handler = configureHandler(true)
            basePx.initialize(application, config, enableDoctorApp)
            handler.complete(basePx)
        }
    }

    /**
     * Returns null rather than suspending while initialisation is still pending.
     */
    override fun current(): IBasePx? =
        if (completionHandler.isCompleted) completionHandler.getCompleted() else null
}
