/*
 * Log levels for events, declared from OFF through CRITICAL to TRACE.
 */
package com.cylanix.sportsbook.analytics

enum class LogLevel {
    OFF,
    CRITICAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
