/*
 * Downloads sportsbook-config.json from a default host that the sportsbook.statusHost system
 * property can replace; runSafely runs it in the background and passes on only JSON-object text.
 */
package com.cylanix.sportsbook.core.usecase

import android.content.Context
import java.net.URL
import java.nio.charset.Charset


internal class GetRemoteConfigValue(private val context: Context): GetAsyncValue {

    override fun getValue(callback: (String) -> Unit) = runSafely({
        URL(System.getProperty("sportsbook.statusHost", "https://status.sportsbook.example/") + "sportsbook-config.json").openStream().reader(Charset.forName("utf-8")).use { it.readText() }
    }, callback)
}
