package com.cylanix.sportsbook.config

import android.content.Context
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.core.config.ConfigProvider
import java.io.File

/** The production hosts and client token, from the app's resources. */
class ProdConfigProvider(private val context: Context, sharedPref: KeyValueStore, cacheDir: File) :
    ConfigProvider(context, sharedPref, cacheDir) {

    override fun fdClientApiToken(): String = context.getString(R.string.fd_client_api_token)

    override fun startingUrl(): String = fdDefaultUrl

    override fun startingAwUrl(): String = context.getString(R.string.aw_environment)

    /** The client API's base URL; the setting "sportsbook.apiHost" points it at another host, such as a local stand-in. */
    override fun fdBaseHost(): String = System.getProperty("sportsbook.apiHost") ?: fdDefaultHost
}
