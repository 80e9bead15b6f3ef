/*
 * Builds the web view's user agent string by appending a library tag, an optional caller-supplied
 * part and an "AppInfo (...)" block to the default agent. The AppInfo block is built fresh on each
 * call from the optional core config, so later config changes show up in later agents.
 */
package com.cylanix.coremodules.webview.useragent

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.ICoreConfig
import java.util.Locale

internal class UserAgentUseCase(
    private val defaultUserAgent: String,
    private val coreConfig: ICoreConfig?,
): IUserAgentUseCase {

    /**
     * Always the second space-separated token of the built agent, right after the default agent.
     */
    private val libraryUserAgent = "CoreWebView-Android/1.0.6"

    private fun buildAppInfo(): String {
        return StringBuilder("AppInfo (")
            .apply {
                // With no core config, or a config whose value is null, only the platform entry is
                // written, giving "AppInfo (platform/android)". Each entry ends in "; " so the
                // closing platform entry needs no separator logic.
                coreConfig?.config?.let { config ->
                    append("appDomain/${config.appDomain.toAppDomainUserAgentString()}; ")
                    // Only Casino has a brand, so for other domains the brand entry is left out.
                    config.appDomain.toBrandUserAgentString()?.let { append("brand/${it}; ") }
                    config.appDomain.toRegionUserAgentString()?.let { append("region/${it}; ") }
                    // A null version leaves out the version entry.
                    config.version?.let { append("version/${it}; ") }
                }
                append("platform/android)")
            }.toString()
    }

    private fun AppDomain.toAppDomainUserAgentString(): String {
        return when (this) {
            is AppDomain.Casino -> "casino"
            is AppDomain.DFS -> "dfs"
            is AppDomain.Racing -> "racing"
            is AppDomain.SkilledGames -> "skilledgames"
            is AppDomain.Sportsbook -> "sportsbook"
        }
    }

    private fun AppDomain.toBrandUserAgentString(): String? {
        return when (this) {
            is AppDomain.Casino -> when (brand) {
                CasinoBrand.CylaNix -> "cylanix"
                CasinoBrand.Stardust -> "stardust"
                CasinoBrand.MoheganSun -> "mohegansun"
            }
            else -> null
        }
    }

    /**
     * Every domain carries a region, but a null or blank region is dropped. Otherwise it is
     * lowercased with a fixed locale so the output does not depend on the device locale, for
     * example "NJ" becomes "nj".
     */
    private fun AppDomain.toRegionUserAgentString(): String? {
        return when (this) {
            is AppDomain.Casino -> region
            is AppDomain.DFS -> region
            is AppDomain.Racing -> region
            is AppDomain.SkilledGames -> region
            is AppDomain.Sportsbook -> region
        }?.takeIf { it.isNotBlank() }?.lowercase(Locale.UK)
    }

    /**
     * Pieces are joined by spaces in a fixed order: default agent, library tag, the trimmed
     * partial agent (dropped if null or blank), then AppInfo. E.g. "UA CoreWebView-Android/1.0.6
     * Extra/2 AppInfo (appDomain/casino; brand/cylanix; region/nj; platform/android)".
     */
    override fun buildUserAgent(partialUserAgent: String?): String {
        return StringBuilder()
            .append("$defaultUserAgent $libraryUserAgent")
            .apply {
                // Null, empty or whitespace-only partials add nothing, so no extra space is left
                // between the library tag and AppInfo.
                if (!partialUserAgent.isNullOrBlank()) {
                    append(" ${partialUserAgent.trim()}")
                }
            }
            .append(" ${buildAppInfo()}")
            .toString()
    }
}
