package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.layout.Column
import com.telrofen.welcome_sdk.ui.ComposeHost
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncodeComposablesTest {

    @Test
    fun snackbarShowsItsTextAndActionAndHeaderCloses() {
        val host = ComposeHost()
        var retried = 0
        var closed = 0
        host.show {
            Column {
                IncodeModuleHeader(onClick = { closed++ })
                IncodeSnackbar(actionLabel = "Retry", onClick = { retried++ }, text = "No network connection")
            }
        }

        assertTrue(host.texts().containsAll(listOf("No network connection", "Retry")))
        host.click("Retry")
        assertEquals(1, retried)

        val close = host.nodes().last { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null } == null }
        close.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, closed)
    }
}
