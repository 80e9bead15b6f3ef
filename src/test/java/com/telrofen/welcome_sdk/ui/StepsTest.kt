package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import com.cylanix.sportsbook.AppRun
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentContract
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenter
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationContract
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationPresenter
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressContract
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressFragment
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressPresenter
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationContract
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult
import com.telrofen.welcome_sdk.ui.id_info.IdInfoContract
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel
import com.telrofen.welcome_sdk.ui.id_info.IdInfoPresenter_Factory
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The onboarding steps' presenters as their screens build them, on the tests' testRepository, against the stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-steps-test")
    private val sdk = IncodeWelcome.Builder(app, server.baseUrl).build()
    private val screen = Screen()

    @After
    fun stopServer() {
        server.close()
        RxJavaPlugins.reset()
    }

    private fun start() = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

    @Test
    fun theEmailStepSendsTheAddressAndPublishesItOrHandsItToTheOtpCheck() {
        val token = start().token
        val results = sdk.emailAddressBus.test()

        EmailAddressPresenter(repository, sdk.emailAddressBus, screen, screen, false, false).submitEmail("ann@mail.test")
        AppRun.settle(5_000) { results.values().isNotEmpty() }
        EmailAddressPresenter(repository, sdk.emailAddressBus, screen, screen, false, true).submitEmail("lee@mail.test")
        AppRun.settle(5_000) { screen.otpFor != null }

        assertEquals("ann@mail.test", results.values().single().email)
        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertEquals("lee@mail.test", screen.otpFor)
        val sent = server.added(token, "email")!!
        assertEquals("lee@mail.test" to true, sent.getString("email") to sent.getBoolean("turnOn"))
    }

    @Test
    fun theCurpStepClosesOnlyOnAPublishedResult() {
        val token = start().token
        val results = sdk.curpValidationBus.test()
        val presenter = CurpValidationPresenter(screen)
        val response = repository.addCurp("LEAA800101MDFXXX01").blockingFirst()

        presenter.notifyResult(CurpValidationResult(ResultCode.ERROR, "LEAA800101MDFXXX01"))
        assertFalse(screen.closed)
        presenter.publishResult(CurpValidationResult(ResultCode.SUCCESS, "LEAA800101MDFXXX01", response))

        assertEquals("LEAA800101MDFXXX01", server.added(token, "curp")!!.getString("curp"))
        assertEquals(listOf(ResultCode.ERROR, ResultCode.SUCCESS), results.values().map { it.resultCode })
        assertTrue(screen.closed)
    }

    @Test
    fun theBiometricConsentStepSendsTheAnswerAndPublishesIt() {
        val token = start().token
        val results = sdk.biometricConsentBus.test()

        BiometricConsentPresenter(repository, screen).submitConsent(true)
        AppRun.settle(5_000) { results.values().isNotEmpty() }

        assertTrue(server.added(token, "consent")!!.getBoolean("checked"))
        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertTrue(results.values().single().status)
        assertTrue(screen.closed)
    }

    @Test
    fun theGeolocationStepSendsTheDevicesFixAndPublishesItOnContinue() {
        val token = start().token
        val results = sdk.geolocationBus.test()
        val presenter = GeolocationPresenter(repository, screen)

        presenter.onCreate()
        AppRun.settle(5_000) { sdk.onDeviceGeolocationResultBus.hasObservers() }
        sdk.onDeviceGeolocationResultBus.onNext(OnDeviceGeolocationResult(
            OnDeviceGeolocationResult.FetchingState.LOCATION_FOUND, 19.4326, -99.1332, currentLocation = "Av. Reforma 1"))
        AppRun.settle(5_000) { screen.serverLocation != null }
        presenter.onContinue()

        assertEquals(19.4326, server.added(token, "geolocation")!!.getDouble("latitude"), 0.0)
        assertEquals("Av. Reforma 1", app.getSharedPreferences("welcome-steps-test", 0).getString("currentLocation", null))
        assertEquals("Av. Reforma 1", screen.location)
        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertEquals(-99.1332, results.values().single().longitude!!, 0.0)
        assertTrue(screen.closed)
    }

    @Test
    fun theIdInfoStepSendsTheReviewedDataAndPublishesIt() {
        val token = start().token
        val results = sdk.idInfoBus.test()
        val model = IdInfoModel("Ann Lee", "Calle 1", "315532800000", "F", "X1234567", "1893456000000")

        IdInfoPresenter_Factory.newInstance(screen, repository).addOcrData(model, false)
        AppRun.settle(5_000) { results.values().isNotEmpty() }

        val sent = server.added(token, "id-info")!!
        assertEquals("X1234567" to false, sent.getJSONObject("idInfo").getString("documentNumber") to sent.getBoolean("enabled"))
        assertEquals("Ann Lee" to "X1234567", results.values().single().let { it.fullName to it.idNumber })
        assertTrue(screen.closed && !screen.error)
    }

    private class Screen : EmailAddressContract.View, EmailAddressFragment.Listener, CurpValidationContract.View,
        BiometricConsentContract.View, GeolocationContract.View, IdInfoContract.View {
        var error = false

        override fun showError() {
            error = true
        }

        var closed = false
        var otpFor: String? = null
        var location: String? = null
        var serverLocation: String? = null

        override fun onEmailProvidedOtpRequired(email: String) {
            otpFor = email
        }

        override fun showCurrentLocation(location: String) {
            this.location = location
        }

        override fun onServerResponse(location: String) {
            serverLocation = location
        }

        override fun enableContinueButton(enable: Boolean) = Unit
        override fun showNoNetworkMessage(retry: () -> Unit) = Unit
        override fun showConsent(title: String?, consentText: String?) = Unit
        override fun checkLocationPermissions() = true
        override fun requestPermissions() = Unit
        override fun showWaitingForLocation() = Unit
        override fun showLocationDisabled() = Unit
        override fun showLocationUnavailable() = Unit
        override fun showNoNetworkMessage() = Unit

        override fun closeScreen() {
            closed = true
        }
    }
}
