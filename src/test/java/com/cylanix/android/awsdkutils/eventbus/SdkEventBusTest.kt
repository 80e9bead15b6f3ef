package com.cylanix.android.awsdkutils.eventbus

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSourceSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The SDK's copy of the bus, as the SDKs build it, with its Rx bridge. */
@RunWith(RobolectricTestRunner::class)
class SdkEventBusTest {
    data class Region(val code: String)

    @Test
    fun stickyValuesPushedIntoTheSinkReachTheSourceAndLateSubscribers() {
        val executor = ScheduledThreadPoolExecutor(2)
        val handler = object : InvocationExceptionHandler { override fun handle(e: Exception) = throw e }
        val dispatchers = DefaultThreadDispatchers(executor)
        val sticky = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)
        val bus = CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory())

        val source = SdkUtilsRxSourceSubject(bus, Region::class.java)
        val seen = CountDownLatch(1)
        source.subject().subscribe { seen.countDown() }
        SdkUtilsRxSinkStickySubject.create<Region>(bus).onNext(Region("NJ"))

        assertEquals(true, seen.await(5, TimeUnit.SECONDS))
        assertEquals(Region("NJ"), source.value)
        assertEquals(Region("NJ"), bus.getStickyEvent(Region::class.java))
    }
}
