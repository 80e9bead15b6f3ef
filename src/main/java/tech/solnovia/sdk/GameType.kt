/*
 * Lists the game categories and finds one by name regardless of case, giving null for an unknown
 * name.
 */
package tech.solnovia.sdk

import kotlinx.serialization.Serializable

@Serializable
enum class GameType {
    DFS,
    CASINO,
    BETTING;

    companion object {
        fun byName(name: String): GameType? {
            for(value in GameType.values()) {
                if(value.name.uppercase() == name.uppercase()) return value
            }
            return null
        }
    }
}
