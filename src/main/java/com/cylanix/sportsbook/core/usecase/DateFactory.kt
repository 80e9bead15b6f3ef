package com.cylanix.sportsbook.core.usecase

/** The current time, in milliseconds. */
interface DateFactory {
    fun now(): Long
}
