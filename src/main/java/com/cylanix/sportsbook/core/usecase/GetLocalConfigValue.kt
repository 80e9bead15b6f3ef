/*
 * Reads the bundled config asset as UTF-8 text; runSafely runs the read in the background and
 * passes on only JSON-object text.
 */
package com.cylanix.sportsbook.core.usecase

import android.content.Context
import java.nio.charset.Charset


internal class GetLocalConfigValue(val context: Context): GetAsyncValue {
    override fun getValue(callback: (String) -> Unit) {
        runSafely( { context.assets.open("config/sportsbook-config.json").reader(Charset.forName("utf-8")).use { it.readText() } }, callback)
    }
}
