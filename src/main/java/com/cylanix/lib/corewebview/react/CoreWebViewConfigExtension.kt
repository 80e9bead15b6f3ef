/*
 * Converts loosely typed maps from React Native into the web view's config types.
 * toCoreWebViewConfig reads each field with a type check and a default. toAppDomain throws on a
 * missing or unknown product, region or brand, so a malformed appDomain makes the whole config
 * conversion throw.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.webview.config.CoreWebViewConfig

@Throws(Exception::class)
public fun Map<String,Any>.toAppDomain(): AppDomain {
    // Product and region are required for every product; a non-string value counts as missing.
    val product = this["product"] as? String ?: throw Exception("Missing expected property product in AppDomain")
    val region = this["region"] as? String ?: throw Exception("Missing expected property region in AppDomain")
    when(product) {
        "racing" -> return AppDomain.Racing(region)
        "skilledGames" -> return AppDomain.SkilledGames(region)
        "dfs" -> return AppDomain.DFS(region)
        "casino" -> {
            // Only casino needs a brand, and brand names must match exactly, including case.
            val brandValue = this["brand"] as? String ?: throw Exception("Missing expected property brand in AppDomain")
            val brand = when (brandValue) {
                "MoheganSun" -> CasinoBrand.MoheganSun
                "CylaNix" -> CasinoBrand.CylaNix
                "Stardust" -> CasinoBrand.Stardust
                else -> throw Exception("Unknown brand $brandValue when trying to initialise a CasinoBrand")
            }
            return AppDomain.Casino(region, brand = brand)
        }
        "sportsbook" -> return AppDomain.Sportsbook(region)
        else -> throw Exception("Unknown product type")
    }
}

@Throws(Exception::class)
public fun Map<String,Any>.toCoreWebViewConfig(): CoreWebViewConfig {
    return CoreWebViewConfig(
        cookies = ((this["cookies"] as? Map<*, *>)?.filterValues { it is String } as? Map<String,String>) ?: emptyMap(),
        authMode = this.getAuthMode(),
        partialUserAgent = this.getStringFromKey("partialUserAgent"),
        scrollEnabled = this.getBooleanFromKey("scrollEnabled") ?: true,
        showNavigationButtons = this.getBooleanFromKey("showNavigationButtons") ?: false,
        showHeader = this.getBooleanFromKey("showHeader") ?: true,
        showFooter = this.getBooleanFromKey("showFooter") ?: true,
        showDepositFooter = this.getBooleanFromKey("showDepositFooter") ?: true,
        preventNavigationToAccount = this.getBooleanFromKey("preventNavigationToAccount") ?: false,
        depositHardRedirectEnabled = this.getBooleanFromKey("depositHardRedirectEnabled") ?: false,
        postLoginRedirect = this.getStringFromKey("postLoginRedirect"),
        onDepositSuccessRedirect = this.getStringFromKey("onDepositSuccessRedirect"),
        urlBlockList = (this["urlBlockList"] as? List<*>)?.filterIsInstance<String>(),
        injectedJavascript = this.getStringFromKey("injectedJavascript"),
        appDomain = ((this["appDomain"] as? Map<*, *>)?.filterValues { it is Any } as? Map<String,Any>)?.toAppDomain(),
        capabilities = this.getCapabilities(),
        bridgeMessageHandlerNames = (this["bridgeMessageHandlerNames"] as? List<*>)?.filterIsInstance<String>()?.toSet()
    )
}
