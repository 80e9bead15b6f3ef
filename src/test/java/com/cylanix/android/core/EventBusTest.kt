package com.cylanix.android.core

import android.os.Looper
import com.cylanix.arch.bus.DefaultFutureFactory
import com.cylanix.arch.bus.DefaultThreadDispatchers
import com.cylanix.arch.bus.DispatchPostsToBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The app's bus, put together as the library does: plain, sticky, background posting and futures. */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    private val executor = ScheduledThreadPoolExecutor(2)
    private val errors = CopyOnWriteArrayList<Exception>()
    private val handler = object : InvocationExceptionHandler { override fun handle(e: Exception) { errors.add(e) } }
    private val dispatchers = DefaultThreadDispatchers(executor)
    private val core = CoreEventBus(dispatchers, handler)
    private val sticky = CoreStickyEventBus(core, dispatchers, handler)
    private val bus: FutureEventBus = CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory())

    data class Ping(val n: Int)
    class Other

    class Receiver {
        val got = CopyOnWriteArrayList<String>()
        val background = CountDownLatch(1)
        val missed = CopyOnWriteArrayList<Any>()

        @Subscribe fun current(e: Ping) { got.add("current ${e.n} ${Thread.currentThread() == Looper.getMainLooper().thread}") }
        @Subscribe(thread = ThreadType.Main) fun main(e: Ping) { got.add("main ${e.n} ${Looper.myLooper() == Looper.getMainLooper()}") }
        @Subscribe(thread = ThreadType.Background) fun background(e: Ping) {
            got.add("background ${e.n} ${Looper.myLooper() == Looper.getMainLooper()}"); background.countDown()
        }
        @Subscribe fun none(e: NoSubscriberEvent) { missed.add(e.event) }
    }

    @Test
    fun postReachesEachMethodOnItsThreadUntilUnregistered() {
        val r = Receiver()
        core.register(r)
        core.post(Ping(1))
        assertTrue(r.background.await(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("current 1 true", "main 1 true", "background 1 false"), r.got.toSet())

        val other = Other()
        core.post(other)
        assertEquals(listOf<Any>(other), r.missed)

        core.unregister(r)
        core.post(Ping(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, r.got.size)
    }

    @Test
    fun aSubscriberThatThrowsGoesToTheHandler() {
        val thrower = object { @Subscribe fun on(e: Ping) { throw IllegalStateException("bad ${e.n}") } }
        core.register(thrower)
        core.post(Ping(3))
        assertEquals("bad 3", errors.single().cause?.message)
    }

    @Test
    fun aLateSubscriberGetsTheLastStickyUntilRemoved() {
        sticky.postSticky(Ping(1))
        sticky.postSticky(Ping(2))
        assertEquals(Ping(2), sticky.getStickyEvent(Ping::class.java))

        val late = object { val got = mutableListOf<Ping>(); @Subscribe fun on(e: Ping) { got.add(e) } }
        sticky.registerSticky(late)
        assertEquals(listOf(Ping(2)), late.got)

        sticky.removeStickyEvent(Ping::class.java)
        assertNull(sticky.getStickyEvent(Ping::class.java))
        val later = object { val got = mutableListOf<Ping>(); @Subscribe fun on(e: Ping) { got.add(e) } }
        sticky.registerSticky(later)
        assertTrue(later.got.isEmpty())
    }

    @Test
    fun aUniqueFuturePostReplacesTheEarlierOneAndCanBeCancelled() {
        val got = CopyOnWriteArrayList<Ping>()
        val arrived = CountDownLatch(1)
        bus.register(object { @Subscribe fun on(e: Ping) { got.add(e); arrived.countDown() } })

        bus.postFutureUnique(Ping(1), 100, "tag")
        bus.postFutureUnique(Ping(2), 100, "tag")
        assertTrue(got.isEmpty())
        assertTrue(arrived.await(5, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(listOf(Ping(2)), got)

        bus.postFutureUnique(Ping(3), 100, "other")
        bus.cancelFuture("other")
        Thread.sleep(300)
        assertEquals(listOf(Ping(2)), got)
    }
}
