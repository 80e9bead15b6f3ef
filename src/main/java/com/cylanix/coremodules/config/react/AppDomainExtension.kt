/*
 * Translates an AppDomain to and from the key-value maps passed over the React Native bridge,
 * using a "product" string to pick the variant plus "region" and, for casino, "brand".
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * A missing or unknown "product" yields null, while sportsbook and casino require "region" (and
 * casino a recognised "brand"), so the !! throws a NullPointerException when getString gives null;
 * e.g. product "casino" with brand "Other" throws because toCasinoBrand returns null.
 */
internal fun ReadableMap.toAppDomain(): AppDomain? =
    when (getString("product")) {
        "sportsbook" -> {
            val region = getString("region")!!
            AppDomain.Sportsbook(region)
        }
        "casino" -> AppDomain.Casino(
            region = getString("region")!!,
            brand = getString("brand")!!.toCasinoBrand()!!
        )
        "dfs" -> AppDomain.DFS(getString("region"))
        "racing" -> AppDomain.Racing(getString("region"))
        "skilledGames" -> AppDomain.SkilledGames(getString("region"))
        else -> null
    }

private fun String.toCasinoBrand(): CasinoBrand? =
    when (this) {
        "CylaNix" -> CasinoBrand.CylaNix
        "Stardust" -> CasinoBrand.Stardust
        "MoheganSun" -> CasinoBrand.MoheganSun
        else -> null
    }

private fun CasinoBrand.toReactString(): String =
    when (this) {
        CasinoBrand.CylaNix -> "CylaNix"
        CasinoBrand.Stardust -> "Stardust"
        CasinoBrand.MoheganSun -> "MoheganSun"
    }

internal fun AppDomain.toWritableMap(argumentsWrapper: IArgumentsWrapper): WritableMap {
    val map = argumentsWrapper.createMap()

    // Only Casino carries a brand; the other variants put null, so the let calls below skip
    // "brand", and they skip "region" the same way when it is null.
    val (product, region, brand) = when (this) {
        is AppDomain.Casino -> Triple("casino", region, brand.toReactString())
        is AppDomain.Sportsbook -> Triple("sportsbook", region, null)
        is AppDomain.DFS -> Triple("dfs", region, null)
        is AppDomain.Racing -> Triple("racing", region, null)
        is AppDomain.SkilledGames -> Triple("skilledGames", region, null)
    }

    map.putString("product", product)
    region?.let { map.putString("region", it) }
    brand?.let { map.putString("brand", it) }
    return map
}
