package com.telrofen.welcome_sdk.ui.tutorial

import android.app.Activity
import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialFrontActivityTest {
    private val server = WelcomeBackendServer()

    @After
    fun stopServer() = server.close()

    @Test
    fun theFrontTutorialStopsAtItsInjectionAndItsContinueStartsTheFrontCapture() {
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), server.baseUrl).build()

        // Started as the ID-type chooser starts it: the injection asks the graph for the repository, whose
        // preferences' name is hidden (LocalModule.java:293).
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(TutorialFrontActivity::class.java).create()
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith(".LocalModule") })

        // What Continue on its last page does: the legacy capture screen, for the front of the ID.
        val tutorial = Robolectric.buildActivity(Activity::class.java).get()
        BaseValidationActivity.startDocumentValidation(tutorial, null, DocumentType.FRONT_ID, null)
        val capture = shadowOf(tutorial).nextStartedActivity
        assertEquals("com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity", capture.component!!.className)
        assertEquals(DocumentType.FRONT_ID, IntentUtils.getDocumentType(capture))
    }
}
