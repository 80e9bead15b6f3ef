/*
 * Turns a deep-link URI string into an AppDomain, based on its query parameters. get parses the
 * URI, and getQueryParams splits the query into a key/value map. The "product" value picks the
 * domain, and the casino domain also needs a brand mapped by stringToCasinoBrand.
 */
package com.cylanix.core.libs.account.usecases

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import java.net.URI

class GetAppDomainFromDeepLinkUseCase {
    private fun getQueryParams(uri: URI): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val queryString = uri.query ?: return map
        queryString.split("&").forEach { pair ->
            val components = pair.split("=")
            // A pair with no "=" maps to an empty string, and a repeated key keeps its last value,
            // so "a=1&a=2" gives a to 2.
            map[components[0]] = components.getOrElse(1) { "" }
        }
        return map
    }

    private fun stringToCasinoBrand(value: String?): CasinoBrand? {
        // The brand matches case-insensitively, so "Stardust" works; an unknown or null brand
        // gives null.
        return when (value?.lowercase()) {
            "cylanix" -> CasinoBrand.CylaNix
            "mohegansun" -> CasinoBrand.MoheganSun
            "stardust" -> CasinoBrand.Stardust
            else -> null
        }
    }
    internal operator fun get(deepLink: String): AppDomain? {
        val uri = URI(deepLink)
        val params = getQueryParams(uri)
        // An absent or unknown product returns null. Casino and sportsbook throw if region is
        // missing, while racing, skilledgames and dfs accept a null region.
        return when (params["product"]) {
            "casino" -> {
                val region = params["region"] ?: throw Exception("Missing deeplink parameter: region")
                val brand = stringToCasinoBrand(params["brand"]) ?: throw Exception("Missing or invalid deeplink parameter: brand")

                AppDomain.Casino(region, brand)
            }
            "racing" -> AppDomain.Racing(params["region"])
            "skilledgames" -> AppDomain.SkilledGames(params["region"])
            "dfs" -> AppDomain.DFS(params["region"])
            "sportsbook" -> {
                val region = params["region"] ?: throw Exception("Missing deeplink parameter: region")
                AppDomain.Sportsbook(region)
            }
            else -> null
        }
    }

    companion object
}
