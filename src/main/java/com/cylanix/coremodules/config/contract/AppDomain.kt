/*
 * Closed set of product areas the app can be configured to run as.
 */
package com.cylanix.coremodules.config.contract

sealed class AppDomain {

    data class Sportsbook(val region: String) : AppDomain()
    data class Casino(val region: String, val brand: CasinoBrand) : AppDomain()
    /**
     * Unlike Sportsbook and Casino, these variants accept a null region.
     */
    data class SkilledGames(val region: String?) : AppDomain()
    data class Racing(val region: String?) : AppDomain()
    data class DFS(val region: String?) : AppDomain()

}
