package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The SDK's one bus chain: every bus binding hands out the same instance, so events posted on
 * the plain bus reach subscribers of the sticky and future buses. Posts run in order on one
 * thread: the flow's pipelines read an event's value (withLatestFrom) while its later steps are
 * already posted, so a later step must not overtake the delivery of the event it came from.
 */
class EventBusModule {
    private val bus: FutureEventBus by lazy {
        val executor = ScheduledThreadPoolExecutor(1)
        val dispatchers = DefaultThreadDispatchers(executor)
        val handler = object : InvocationExceptionHandler {
            override fun handle(e: Exception) {
                Log.warning("BUS", "Consumed exception $e ${e.cause}")
                CrashLogger.logNonFatalException(e)
            }
        }
        val sticky = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)
        SwallowNullEventBus(CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory()), handler)
    }

    fun provideEventBus(): EventBus = bus

    fun providesStickyEventBus(): StickyEventBus = bus

    fun provideFutureEventBus(): FutureEventBus = bus
}
