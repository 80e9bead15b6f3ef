/*
 * Turns debug storage events from the bus into JavaScript snippets, posted back as
 * ExecuteJavascript with logging off. Local and session storage requests each send a fixed script
 * that passes the serialized storage and its entry count to Helper. An injection request builds
 * one setItem call per map entry. init registers the instance so the handlers can receive events.
 */
package com.cylanix.sportsbook.webview.bridge

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.debug.ClearStorageValues
import com.cylanix.sportsbook.debug.FindLocalStorageParams
import com.cylanix.sportsbook.debug.FindSessionStorageParams
import com.cylanix.sportsbook.debug.InjectStorageValues

class WrapperWebBridgeUseCase (
        private val bus: FutureEventBus,
        @Suppress("UNUSED_PARAMETER") private val configProvider: ConfigProvider
) {

    init {
        bus.register(this)
    }

    // Escapes a value so it stays inside a single-quoted JS string literal
    private fun escapeJs(value: Any?): String {
        // Backslashes are doubled first, because doing it later would double the escapes added for
        // quotes and line breaks; for example it's becomes it\'s.
        return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
    }

    /**
     * Builds one setItem statement per entry on the storage object named by pot; for example {a=1}
     * with pot localStorage gives localStorage.setItem('a','1'); and an empty map gives an empty
     * script.
     */
    private fun makeJSProperties(map: Map<String, *>, pot: String): String {
        var string = ""
        map.forEach {(key, value) ->
            string += "${pot}.setItem('${escapeJs(key)}','${escapeJs(value)}');"
        }
        return string
    }

    @Subscribe
    fun on(@Suppress("UNUSED_PARAMETER") ignore: FindLocalStorageParams) {
        bus.post(ExecuteJavascript("Helper.grabLocalStorageData(JSON.stringify(localStorage), localStorage.length);", false, false))
    }

    @Subscribe
    fun on(@Suppress("UNUSED_PARAMETER") ignore: FindSessionStorageParams) {
        bus.post(ExecuteJavascript("Helper.grabSessionStorageData(JSON.stringify(sessionStorage), sessionStorage.length);", false, false))
    }

    @Subscribe
    fun on(@Suppress("UNUSED_PARAMETER") event: ClearStorageValues) {
        throw NullPointerException()
    }

    @Subscribe
    fun on(event: InjectStorageValues) {
        val properties = makeJSProperties(event.map, event.pot)
        // The event's shouldRefresh becomes shouldRefreshContent, and logging is turned off.
        bus.post(ExecuteJavascript(properties, event.shouldRefresh, false))
    }
}
