/*
 * Builds an AppDomain from a bridge map by reading its product and region strings and choosing the
 * matching subtype. A missing or non-string product or region gives null, and so does an
 * unrecognised product. Only the casino product also needs a brand, and a missing or unknown brand
 * throws instead of returning null.
 */
package com.cylanix.core.libs.account.react.utils

import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * Maps the received ReadableMap and tries to create an instance of the AppDomain class
 */
@Throws(Exception::class)
fun ReadableMap.toAppDomain(): AppDomain? {
    this.toHashMap().let { map ->
        val product = map["product"] as? String ?: return null
        val region = map["region"] as? String ?: return null
        when (product) {
            "casino" ->
                map["brand"].let {
                    // For example, {product: "casino", region: "us"} with no brand throws here
                    // instead of returning null.
                    val brandValueString = it as? String ?: throw Exception("Missing expected property brand in AppDomain")
                    val brand = when (brandValueString) {
                        "MoheganSun" -> CasinoBrand.MoheganSun
                        "CylaNix" -> CasinoBrand.CylaNix
                        "Stardust" -> CasinoBrand.Stardust
                        else -> throw Exception("Unknown brand $brandValueString when trying to initialise a CasinoBrand")
                    }
                    return AppDomain.Casino(region, brand)
                }
            "racing" -> return AppDomain.Racing(region)
            "skilledGames" -> return AppDomain.SkilledGames(region)
            "dfs" -> return AppDomain.DFS(region)
            "sportsbook" -> return AppDomain.Sportsbook(region)
        }
    }
    return null
}
