/*
 * Turns a React Native map into an AppDomain from its product and region strings and, for casinos,
 * a brand string; an unknown product gives null, while a missing or unknown casino brand throws.
 */
package com.cylanix.core.libs.wallet.react.utils

import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

fun ReadableMap.toAppDomain(): AppDomain? {
    // A missing or non-string product or region returns null before any product is matched.
    val product = this.toHashMap()["product"] as? String ?: return null
    val region = this.toHashMap()["region"] as? String ?: return null

    return when(product) {
        "sportsbook" -> AppDomain.Sportsbook(region)
        "casino" -> {
            val brandString = this.toHashMap()["brand"] as? String
                ?: throw Exception("Missing expected property brand in AppDomain")

            // Brand names match case-sensitively, so "stardust" throws.
            val brand = when(brandString) {
                "MoheganSun" -> CasinoBrand.MoheganSun
                "Stardust" -> CasinoBrand.Stardust
                "CylaNix" -> CasinoBrand.CylaNix
                else -> throw Exception("Unknown brand $brandString when trying to initialise a CasinoBrand")
            }
            AppDomain.Casino(region, brand)
        }
        "racing" -> AppDomain.Racing(region)
        "dfs" -> AppDomain.DFS(region)
        "skilledGames" -> AppDomain.SkilledGames(region)
        else -> null
    }
}
