package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.ComposeHost
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CaptureEntryScreensTest {

    private val host = ComposeHost()
    private val events = mutableListOf<InitIdCaptureUiEvent>()

    @Test
    fun theUserPicksTheDocumentToScan() {
        host.show { DocumentSelectionScreen(onEvent = { events += it }, onBack = {}) }

        assertTrue(host.texts().containsAll(listOf("Which document will you use?", "Identity card", "Passport")))
        host.click("Passport")
        host.click("Identity card")
        assertEquals(
            listOf(
                InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected,
                InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected,
            ),
            events,
        )
    }
}
