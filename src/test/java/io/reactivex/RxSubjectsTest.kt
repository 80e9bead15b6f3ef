package io.reactivex

import com.cylanix.android.core.CoreEventBus
import com.cylanix.android.core.CoreStickyEventBus
import com.cylanix.android.core.InvocationExceptionHandler
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.bus.DefaultThreadDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RxSubjectsTest {
    private val handler = object : InvocationExceptionHandler { override fun handle(e: Exception) = throw e }
    private val dispatchers = DefaultThreadDispatchers(Executors.newSingleThreadExecutor())
    private val bus = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)

    data class Balance(val amount: Int)

    @Test
    fun sourceEmitsTheBusEventsOfItsClass() {
        val source = RxSourceSubject.create<Balance>(bus)
        val seen = mutableListOf<Balance>()
        source.subscribe { seen.add(it) }
        bus.post(Balance(5))
        bus.post("not a balance")
        assertEquals(listOf(Balance(5)), seen)
    }

    @Test
    fun sinksPostWhatIsPushedIntoThem() {
        val posted = mutableListOf<Balance>()
        bus.register(object { @Subscribe fun on(e: Balance) { posted.add(e) } })
        RxSinkSubject.create<Balance>(bus).onNext(Balance(1))
        RxSinkStickySubject.create<Balance>(bus).onNext(Balance(2))
        assertEquals(listOf(Balance(1), Balance(2)), posted)
        assertEquals(Balance(2), bus.getStickyEvent(Balance::class.java))
    }
}
