package com.cylanix.sportsbook.core.usecase

import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.appexperience.ReLaunchAppFlow
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: coming back an hour or more after the app was left relaunches the app flow (the location may be stale). */
@RunWith(RobolectricTestRunner::class)
class StaleLocationUseCaseTest {
    private var now = 0L
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()

    init {
        StaleLocationUseCase(bus, object : DateFactory { override fun now() = now })
    }

    private fun leaveAndComeBackAfter(minutes: Long): Any? {
        bus.removeStickyEvent(ReLaunchAppFlow::class.java)
        bus.post(AppStop)
        AppRun.settle(500)
        now += minutes * 60_000
        bus.post(AppInForeground)
        AppRun.settle(2_000) { bus.getStickyEvent(ReLaunchAppFlow::class.java) != null }
        return bus.getStickyEvent(ReLaunchAppFlow::class.java)
    }

    @Test
    fun anHourAwayRelaunchesLessDoesNot() {
        assertEquals(null, leaveAndComeBackAfter(59))
        assertEquals(ReLaunchAppFlow, leaveAndComeBackAfter(60))
    }
}
