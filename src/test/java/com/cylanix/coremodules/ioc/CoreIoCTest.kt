package com.cylanix.coremodules.ioc

import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreIoCTest {
    @Test
    fun registersOnceResolvesAndRefusesASecondRegistration() {
        assertSame(CoreIoC.instance, CoreIoC.getInstance())
        val ioc = CoreIoC()
        assertNull(ioc.resolve(ICoreDeepLinks::class.java))

        val deepLinks = CoreDeepLinks(ioc)
        deepLinks.initialize()
        assertSame(deepLinks, ioc.resolve(ICoreDeepLinks::class.java))

        val error = assertThrows(TypeAlreadyRegistered::class.java) {
            ioc.register(ICoreDeepLinks::class.java, CoreDeepLinks(ioc))
        }
        assertTrue(error.message!!.contains(ICoreDeepLinks::class.java.name))
        // The owner reports the refusal as a second initialisation.
        val again = assertThrows(IllegalStateException::class.java) { CoreDeepLinks(ioc).initialize() }
        assertEquals("CoreDeeplinks already initialized and registered. Please only call initialize once", again.message)
        assertSame(deepLinks, ioc.resolve(ICoreDeepLinks::class.java))
    }
}
