package com.cylanix.sportsbook.core.games

interface GameTimersPresenterView {
    fun updateServerTime(timeLabel: String)
    fun updateUserSessionTime(hours: Long, minutes: Long, seconds: Long)
    fun updateGameSessionTime(hours: Long, minutes: Long, seconds: Long)
}
