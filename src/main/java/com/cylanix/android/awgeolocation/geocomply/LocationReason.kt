/*
 * Pairs each reason for a location check with a readable label in reason; some labels differ from
 * the constant names.
 */
package com.cylanix.android.awgeolocation.geocomply

enum class LocationReason(val reason: String) {
    DEFAULT("Unknown"),
    DEFAULT_LOCATION_INVALID("Invalid Location"),
    SESSION_CHANGED("Login / Register"),
    REGION_CHANGED("Region Change"),
    SAME_SESSION("Login"),
    REFRESH("Renew Location"),
    GAME_LAUNCHED("Game Launch"),
    PERMISSIONS_SERVICES_CHANGE("Wager"),
    IP_CHANGED("IP Changed");
}
