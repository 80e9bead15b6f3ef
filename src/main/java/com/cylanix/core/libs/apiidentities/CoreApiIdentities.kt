package com.cylanix.core.libs.apiidentities

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC

public class CoreApiIdentities internal constructor(
    private val ioc: ICoreIoC
) : ICoreApiIdentities, ICoreApiIdentitiesOwner {

    public companion object {
        /**
         * Built lazily on first access and bound to the global CoreIoC.
         */
        public val instance: CoreApiIdentities by lazy {
            CoreApiIdentities(CoreIoC.instance)
        }
    }

    /**
     * Resolves the config from DI on each access
     */
    private val coreConfig: ICoreConfig?
        get() = ioc.resolve(ICoreConfig::class.java)

    /**
     * Generates the host from the environment of the registered config. The config must be
     * registered to the [ioc] before invocation.
     *
     * @throws IllegalStateException if config is unregistered or its environment is null.
     */
    private fun generateHost(): String {
        // Read once into a local so the null check and the use see the same resolved config.
        val coreConfig = coreConfig
            ?: throw IllegalStateException("Error: Please register CoreConfig on CoreIoC!")
        return coreConfig.config?.environment?.let { environment ->
            val domain = environment.getDomain()
            val pathPrefix = environment.getPathPrefix()
            val scheme = environment.getScheme()

            val host = "$scheme://$domain"
            pathPrefix?.let { prefix -> host + prefix } ?: host
        } ?: throw IllegalStateException("Error: Please set the environment on the config!")
    }

    /**
     * Recomputed on every read, so a later config change is picked up.
     */
    override val host: String
        get() = generateHost()

    /**
     * Must run before others can resolve ICoreApiIdentities from the container.
     */
    override fun initialize() {
        ioc.register(ICoreApiIdentities::class.java, this)
    }
}
