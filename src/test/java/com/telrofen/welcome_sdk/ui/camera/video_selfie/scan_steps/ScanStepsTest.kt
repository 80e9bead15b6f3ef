package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.schedulers.TestScheduler
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanStepsTest {

    private val clock = TestScheduler()

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aFailedStepRunsItsFallbackAndIsShownTwoSecondsBeforeMovingOn() {
        var fallbacks = 0
        val finished = FindAndProcessFinishCheck { fallbacks++ }
        assertFalse(finished(ScanResult.ERROR))
        assertEquals(1, fallbacks)
        assertTrue(finished(ScanResult.RETRY))
        assertEquals(1, fallbacks)

        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val error = io.reactivex.Observable.wrap(ResultDelay(ScanResult.ERROR)).test()
        val success = io.reactivex.Observable.wrap(ResultDelay(ScanResult.SUCCESS)).test()
        success.assertValue(ScanResult.SUCCESS)
        error.assertNoValues()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        error.assertValue(ScanResult.ERROR)
    }
}
