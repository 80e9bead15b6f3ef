package com.cylanix.coremodules.config.contract

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * context and config are nullable, so callers must handle them being absent; observableConfig
 * never emits null.
 */
interface ICoreConfig {

    /**
     * The core app context
     *
     * @see Context
     */
    val context: Context?

    /**
     * Core app configuration options
     */
    val config: Config?

    /**
     * A flow of the latest app config changes
     */
    val observableConfig: Flow<Config>

    /**
     * Deferred installation id which needs to be awaited
     */
    val installationIdAsync: Deferred<String?>
}
