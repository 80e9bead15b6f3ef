/*
 * Opens a URL in an external app. The string becomes a Uri, then an ACTION_VIEW intent, which is
 * started from the context held by ICoreConfig; that config is resolved from the IoC container on
 * every call.
 */
package com.cylanix.core.libs.accountsession.utils

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

internal class ExternalURLHandler(
    private val coreIoC: ICoreIoC,
    private val uriParser: (String) -> Uri = { url -> Uri.parse(url) },
    private val intentBuilder: (Uri) -> Intent = { uri -> Intent(Intent.ACTION_VIEW, uri) }
) : IExternalURLHandler {
    override fun openUrlInBrowser(url: String) {
        val intent = intentBuilder(uriParser(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val config =
            coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException(
                    "Please ensure that ICoreConfig is registered on CoreIoC"
                )
        val context =
            config.context ?: throw IllegalArgumentException(
                "Please ensure that context is set on ICoreConfig"
            )

        // Start failures, such as no app handling the URI, are swallowed, while a missing config
        // or context still throws.
        runCatching {
            context.startActivity(intent)
        }
    }
}
