package com.telrofen.welcome_sdk.ui.ekyc

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The eKYC and eKYB screens that would collect the forms are not in the tree; the repository that sends
// them is the tests' testRepository.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EKYCChecksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-test")

    @After
    fun stopServer() = server.close()

    @Test
    fun thePersonsAndTheBusinesssFormsGoOutWithTheSession() {
        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

        val person = repository.processEKYCChecks(EKYCForm(mapOf("firstName" to "Ann", "lastName" to "Lee"))).blockingFirst()
        val business = repository.processEKYBChecks(EKYBForm(mapOf("name" to "Lee Imports"))).blockingFirst()

        assertTrue(person.success)
        assertEquals("Lee", server.added(start.token, "submitEkycForm")!!.getString("lastName"))
        assertTrue(business.success)
        assertEquals("Lee Imports", server.added(start.token, "requestEkyb")!!.getString("name"))
    }
}
