package com.cylanix.di

import com.cylanix.android.core.CoreEventBus
import com.cylanix.android.core.CoreFutureEventBus
import com.cylanix.android.core.CoreStickyEventBus
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.InvocationExceptionHandler
import com.cylanix.android.core.Log
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.bus.DefaultFutureFactory
import com.cylanix.arch.bus.DefaultThreadDispatchers
import com.cylanix.arch.bus.DispatchPostsToBackground
import com.cylanix.crash.CrashLogger
import dagger.Module
import dagger.Provides
import java.util.concurrent.ScheduledThreadPoolExecutor
import javax.inject.Singleton

@Module
class LibraryModule {
    /**
     * Plain bus, then stickies, then posts handed to the executor, then delayed posts; a
     * subscriber's exception is logged and reported, not thrown.
     */
    @Provides
    @Singleton
    fun provideFutureEventBus(): FutureEventBus {
        val executor = ScheduledThreadPoolExecutor(4)
        val dispatchers = DefaultThreadDispatchers(executor)
        val handler = object : InvocationExceptionHandler {
            override fun handle(e: Exception) {
                Log.warning("BUS", "Consumed exception $e ${e.cause}")
                CrashLogger.logNonFatalException(e)
            }
        }
        val sticky = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)
        return CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory())
    }

    @Provides
    fun provideEventBus(bus: FutureEventBus): EventBus = bus

    @Provides
    fun providesStickyEventBus(bus: FutureEventBus): StickyEventBus = bus
}
