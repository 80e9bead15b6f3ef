package com.telrofen.welcome_sdk.ui.theme

import com.telrofen.welcome_sdk.ui.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncodeDialogDatePickerTest {

    @Test
    fun okStaysOffUntilADateIsPickedAndCancelDismisses() {
        val host = ComposeHost()
        var dismissed = 0
        val picked = mutableListOf<Long?>()
        host.show { IncodeDialogDatePicker(onDismiss = { dismissed++ }, onOkButtonClicked = { picked += it }) }

        assertTrue(host.texts().contains("Cancel"))
        assertFalse(host.isEnabled("Continue"))

        host.click("Cancel")
        assertEquals(1, dismissed)
        assertTrue(picked.isEmpty())
    }
}
