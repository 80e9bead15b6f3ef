package com.cylanix.android.awgeolocation.api

/**
 * The product the app serves. Sportsbook and Casino are licensed per region; the others fall back
 * to NJ wherever a region is needed.
 */
sealed class AppDomain(val name: String) {
    class Sportsbook(val region: String) : AppDomain("sportsbook")
    class Casino(val region: String) : AppDomain("casino")
    object DFS : AppDomain("dfs")
    object Racing : AppDomain("racing")
    object SkilledGames : AppDomain("skilledGames")

    val regionOrNJ: String
        get() = when (this) {
            is Sportsbook -> region
            is Casino -> region
            else -> "NJ"
        }
}
