package com.cylanix.sportsbook.core.usecase

class DateFactoryImpl : DateFactory {
    override fun now(): Long = System.currentTimeMillis()
}
