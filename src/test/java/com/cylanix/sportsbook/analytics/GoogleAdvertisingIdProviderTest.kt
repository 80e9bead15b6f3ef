package com.cylanix.sportsbook.analytics

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The ad id lookup: refused on the main thread (rethrown), and null off it when Play services can't answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleAdvertisingIdProviderTest {
    private val provider = GoogleAdvertisingIdProvider(RuntimeEnvironment.getApplication())

    @Test
    fun mainThreadIsRefusedAndMissingPlayServicesGivesNoId() {
        assertThrows(IllegalStateException::class.java) { provider.advertisingId }
        val background = Executors.newSingleThreadExecutor()
        assertNull(background.submit<String?> { provider.advertisingId }.get())
        background.shutdown()
    }
}
