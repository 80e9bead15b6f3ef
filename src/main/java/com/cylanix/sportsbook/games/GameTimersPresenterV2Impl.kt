/*
 * Tracks and shows three game timers for a casino domain: the server clock, the user session
 * length and the game session length. onServerTimeChanged reads the serverTime cookie. It either
 * adopts that value or advances its own clock by one second, and it stores the first adopted value
 * as the game start. onUserSessionTimeChanged reads the session start cookie and reports both
 * durations against that clock. Updates go through the nullable view set by onCreate and the
 * visibility callbacks, so updates made while the view is null are dropped, and a CloseGameTimer
 * bus event clears the stored times.
 */
package com.cylanix.sportsbook.games

import android.annotation.SuppressLint
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.events.CloseGameTimer
import com.cylanix.sportsbook.events.LoadGameUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.TimeZone
import okhttp3.Cookie

class GameTimersPresenterV2Impl (private val bus: FutureEventBus,
                                 private val cookieManager: SportsBookCookieManager
): GameTimersPresenterV2 {

    private var view: GameTimersPresenterView? = null

    private var sessionTime: Long = 0
    private var currentTimeMillis: Long = 0
    private var gameSessionSeconds: Long = 0
    private var gameStartedGameTime: Long = 0

    override fun onCreate(view: GameTimersPresenterView) {
        this.view = view
        bus.register(this)
    }

    /**
     * Returns the first cookie for the domain that has this name and a non-blank value, parsed
     * with toLong, which throws NumberFormatException on a non-numeric value. It returns null when
     * no cookie matches.
     */
    private fun getCookieTime(cookieName: String, casinoDomain: String): Long? {
        var result: Long? = null
        val cookies = cookieManager.getCookieList(casinoDomain)
        for (cookie in cookies) {
            if (cookie.name == cookieName && cookie.value.isNotNullOrBlank()) {
                result = cookie.value.toLong()
                break
            }
        }
        return result
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, so 3725 gives (1, 2, 5); hours are not
     * capped at 24.
     */
    private fun getTime(totalSecs: Long): Triple<Long, Long, Long> {
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60
        return Triple(hours, minutes, seconds)
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateServerTime(currentTimeMillis: Long) {
        // Formats the millisecond value as a wall-clock time in New York's zone, so the display
        // does not follow the device's zone.
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("America/New_York")
        view?.updateServerTime(dateFormat.format(currentTimeMillis))
    }

    private fun updateUserSessionTime(sessionStartTime: Long?, currentTimeMillis: Long) {
        // Nothing is reported until a positive session start has been read and onServerTimeChanged
        // has recorded a game start.
        if ((sessionStartTime ?: 0) <= 0 || gameStartedGameTime == 0.toLong() ) {
            return
        }

        // Measures against the presenter's own clock, not the device clock: a start of 1000 ms and
        // a clock of 61000 ms give 60 s.
        val userSessionTime = (currentTimeMillis - sessionStartTime!!) / 1000
        val hms = getTime(userSessionTime)

        if (userSessionTime > 0) {
            view?.updateUserSessionTime(hms.first, hms.second, hms.third)
        }

        // Game duration is counted from the first server time adopted after creation or a reset.
        gameSessionSeconds = (currentTimeMillis - gameStartedGameTime) / 1000
        val hms2 = getTime(gameSessionSeconds)
        view?.updateGameSessionTime(hms2.first, hms2.second, hms2.third)
    }

    override fun becomeVisible(view: GameTimersPresenterView) {
        this.view = view
    }

    override fun noLongerVisible(view: GameTimersPresenterView) {
        this.view = null
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LoadGameUrl) {
        if (this.view != null) {
            return
        }
    }

    override fun onServerTimeChanged(casinoDomain: String) {
        val serverTime = getCookieTime("serverTime", casinoDomain) ?: 0
        val cmSystemCurrentTimeSeconds = serverTime

        // If the cookie has not moved past the local clock, the clock steps 1000 ms instead, so a
        // clock of 5000 with a cookie still at 5000 becomes 6000. A newer cookie value replaces
        // the clock.
        if (currentTimeMillis >= cmSystemCurrentTimeSeconds) {
            currentTimeMillis += 1000
        } else {
            // Only the first value adopted after creation or a CloseGameTimer becomes the game
            // start.
            if (gameStartedGameTime == 0L) {
                gameStartedGameTime = cmSystemCurrentTimeSeconds
            }

            currentTimeMillis = cmSystemCurrentTimeSeconds
        }

        if (gameStartedGameTime != 0L) {
            updateServerTime(currentTimeMillis)
        }
    }

    override fun onUserSessionTimeChanged(casinoDomain: String) {
        // The session start is read once and kept until CloseGameTimer clears it; a missing cookie
        // leaves 0, so the next call reads it again.
        if (sessionTime == 0.toLong()) {
            sessionTime = getCookieTime("userSessionStartTime", casinoDomain) ?: 0
        }
        updateUserSessionTime(sessionTime, currentTimeMillis)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: CloseGameTimer) {
        // Clearing currentTimeMillis lets the next serverTime cookie be adopted, and clearing
        // gameStartedGameTime makes that value the new game start.
        sessionTime = 0
        currentTimeMillis = 0
        gameStartedGameTime = 0
    }

    companion object {
    }
}
