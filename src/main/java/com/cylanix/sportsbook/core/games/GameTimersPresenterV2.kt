package com.cylanix.sportsbook.core.games

/** Keeps a casino game's clock and session timers up to date. */
interface GameTimersPresenterV2 {
    fun onCreate(view: GameTimersPresenterView)
    fun becomeVisible(view: GameTimersPresenterView)
    fun noLongerVisible(view: GameTimersPresenterView)
    fun onServerTimeChanged(casinoDomain: String)
    fun onUserSessionTimeChanged(casinoDomain: String)
}
