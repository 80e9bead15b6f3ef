/*
 * Holds app configuration. Subclasses supply the API token, the starting URLs and the base host,
 * and may turn on client-auth override or debug logging. String resources read at construction
 * supply the default hosts and the whitelisted domain list.
 */
package com.cylanix.sportsbook.core.config

import android.content.Context

import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.ca.R

import java.io.File

abstract class ConfigProvider(context: Context, private val sharedPref: KeyValueStore, private val cacheDir: File) {
    /**
     * The client API URL is simply whatever base host the subclass returns.
     */
    fun fdClientApiUrl(): String {
        return fdBaseHost()
    }

    open fun overridesClientAuth() = false

    abstract fun fdClientApiToken(): String

    abstract fun startingUrl(): String

    abstract fun startingAwUrl(): String

    abstract fun fdBaseHost(): String

    /**
     * Resources are read in the constructor, so the context is not kept afterwards.
     */
    protected val fdDefaultHost: String = context.getString(R.string.fd_host)

    protected val fdDefaultUrl: String = context.getString(R.string.fd_environment)

    private val defaultUpdatesHost: String = context.getString(R.string.updates_host)

    private val domains = context.resources.getStringArray(R.array.whitelisted_domains).toList()

    open fun showsDebugLogging() = false

    fun cacheDir() = cacheDir

    fun buildCountry() = "CA"

    fun whitelistedDomains() = domains

    /**
     * These values are fixed because the functions are final, unlike the open ones above.
     */
    fun inInternalStateMode(): Boolean = false

    fun launchStraightToV2() = false
}
