package com.telrofen.welcome_sdk.analytics.data

/** Keys of the values an event carries. */
enum class EventValues(val value: String) {
    SCREEN_NAME("screenName"),
    ERROR_MESSAGE("errorMessage")
}
