package com.cylanix.sportsbook.analytics

/**
 * A simple enum for known user properties that might be passed into the AnalyticsManager
 */
enum class AnalyticUserProperties(val property: String) {
    /**
     * These strings are matched against names in setGlobalProperty to route identity calls.
     */
    EMAIL("email"),
    USERID("userID")
}
