package com.telrofen.welcome_sdk.data

import android.app.Application
import com.cylanix.sportsbook.AppRun
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistContract
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenter
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationContract
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenter
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentContract
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenter
import com.telrofen.welcome_sdk.ui.name.NameContract
import com.telrofen.welcome_sdk.ui.name.NamePresenter
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormContract
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormPresenter
import com.telrofen.welcome_sdk.ui.tax_id_validation.ValidatingTaxIdContract
import com.telrofen.welcome_sdk.ui.tax_id_validation.ValidatingTaxIdPresenter
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserContract
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserPresenter
import com.telrofen.welcome_sdk.ui.tutorial.TutorialContract
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontPresenter
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentContract
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenter
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchContract
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchViewState
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoPresenter
import java.io.File
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudContract
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudPresenter
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdPresenter
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutivePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The SDK's Dagger graph hands the repository its preferences under a hidden name (LocalModule), so the
// test builds the two data sources itself, on preferences and a back end of its own.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncodeWelcomeRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-test")

    @After
    fun stopServer() {
        server.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun theStartedSessionCarriesTheUsersDataUntilItIsCleared() {

        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        assertEquals(start.token, repository.token)
        assertEquals(start.interviewId, repository.interviewId)

        repository.addName("Ann Lee").blockingFirst()
        assertEquals("Ann Lee", server.added(start.token, "addName")!!.getString("name"))

        repository.clearLocalData()
        assertNull(repository.token)
    }

    @Test
    fun anInterviewWhoseTokenIsGoneIsResumedBeforeTheCallGoesOut() {
        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        repository.setCustomerUUID("customer-7")
        repository.setToken(null)

        repository.addName("Ann Lee").blockingFirst()

        assertEquals(start.token, repository.token)
        assertEquals("Ann Lee", server.added(start.token, "addName")!!.getString("name"))
        // Resuming keeps the session's data.
        assertEquals("customer-7", repository.customerUUID)
    }

    @Test
    fun theCustomWatchlistCheckPassesOnlyAUserWhoseNameIsOnNoWatchlist() {
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        repository.addName("Ann Lee").blockingFirst()
        server.watch("John Doe")
        val screen = Screen()
        val presenter = CustomWatchlistPresenter(repository, screen)

        presenter.processCustomWatchlist()
        AppRun.settle(5_000) { screen.watchlist.isNotEmpty() }
        server.watch("Ann Lee")
        presenter.processCustomWatchlist()
        AppRun.settle(5_000) { screen.watchlist.size == 2 }

        assertEquals(listOf(ResultCode.SUCCESS, ResultCode.SUCCESS), screen.watchlist.map { it.resultCode })
        assertEquals(listOf(true, false), screen.watchlist.map { it.value })
    }

    @Test
    fun theChosenIdTypeIsKeptForTheScanAndItsTutorialShown() {
        val screen = Screen()

        IDTypeChooserPresenter(repository, screen).onIdTypeChosen(IdScan.IdType.PASSPORT)

        assertEquals(IdScan.IdType.PASSPORT, repository.getIdType(IdCategory.FIRST))
        assertEquals(listOf(IdScan.IdType.PASSPORT), screen.tutorials)
    }

    @Test
    fun theTaxIdStepSendsItsUserBackToTheInputUntilTheThirdMalformedRfc() {
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        server.registerRfc("LEAA800101AB1")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val bus = PublishSubject.create<TaxIdValidationResult>()
        val results = bus.test()
        val screen = Screen()
        val presenter = ValidatingTaxIdPresenter(screen, repository, bus, Schedulers.trampoline(), Schedulers.trampoline())

        repeat(2) {
            presenter.validateTaxId("LEE-80")
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
        }
        assertEquals(listOf(false, false), screen.states)
        assertEquals(2, screen.sentBack)
        presenter.validateTaxId("LEE-80")
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(2, screen.sentBack)
        assertEquals("LEE-80", results.values().single().taxId)
        assertEquals(false, results.values().single().isVerified)

        ValidatingTaxIdPresenter(screen, repository, bus, Schedulers.trampoline(), Schedulers.trampoline())
            .validateTaxId("LEAA800101AB1")
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(true, screen.states.last())
        assertEquals(ResultCode.SUCCESS, results.values().last().resultCode)
        assertEquals(true, results.values().last().isVerified)
    }

    private class Screen : NameContract.View, UserConsentContract.View, ValidatingTaxIdContract.ValidatingTaxIdView,
        BaseSignatureFormContract.View, MachineLearningConsentContract.View, CustomWatchlistContract.View,
        GovernmentValidationContract.View, IDTypeChooserContract.View, TutorialContract.View, AntifraudContract.View,
        ProcessIdContract.View, ReferredToExecutiveContract.View, FaceMatchContract.View {
        val tutorials = mutableListOf<IdScan.IdType>()
        val summaries = mutableListOf<IdScan.IdType>()

        override fun showIdSummary() = Unit

        override fun showResults(idType: IdScan.IdType) {
            summaries += idType
        }

        override fun showTutorial(idType: IdScan.IdType) {
            tutorials += idType
        }

        var closed = false
        val watchlist = mutableListOf<CustomWatchlistResult>()

        override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) {
            watchlist += result
        }

        var consent: Pair<String?, String?>? = null

        override fun showConsent(title: String?, consentText: String?) {
            consent = title to consentText
        }

        val states = mutableListOf<Boolean>()
        var sentBack = 0

        override fun updateUiState(success: Boolean) {
            states += success
        }

        override fun goBackToTaxInputFragment() {
            sentBack++
        }

        override fun showNoNetworkMessage(retry: () -> Unit) = Unit

        override fun enableContinueButton(enable: Boolean) = Unit

        override fun closeScreen() {
            closed = true
        }

        override fun setupInitialViewState(state: FaceMatchViewState) = Unit
        override fun showProgressWithoutAnimation(withoutAnimation: Boolean) = Unit
        override fun startAnimation(): Completable = Completable.complete()
        override fun showResultAnimationMode(result: FaceMatchResult) = Unit
        override fun showResultSubmitOnlyMode(result: FaceMatchResult) = Unit
        override fun showLivenessCheckResult(passed: Boolean) = Unit
    }

    @Test
    fun aFaceMatchTheServerCannotProcessIsPublishedAsAnError() {
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        val results = PublishSubject.create<FaceMatchResult>()
        val published = results.test()

        // The stand-in back end has no face processing, so the request fails.
        FaceMatchPresenter(Screen(), repository, false, true, false, results, FaceMatch(),
            uiScheduler = Schedulers.trampoline(), ioScheduler = Schedulers.trampoline()).startProcessing()

        published.awaitCount(1)
        assertEquals(listOf(ResultCode.ERROR), published.values().map { it.resultCode })
    }

    @Test
    fun theIdSummaryShowsEachSidesScanResultAndPhoto() {
        val screen = Screen()
        repository.persistIdType(IdScan.IdType.ID, IdCategory.FIRST)
        repository.persistIdFrontResult(IdScanResult(resultCode = 0))
        repository.persistIdBackResult(IdScanResult(resultCode = 5))
        val presenter = ReferredToExecutivePresenter(repository, screen)

        presenter.init()

        assertEquals(listOf(IdScan.IdType.ID), screen.summaries)
        assertEquals(0 to 5, presenter.getFrontIdResult() to presenter.getBackIdResult())
        assertEquals(File(repository.imagesDirectory, DocumentType.BACK_ID.imageFilename),
            presenter.getImageFile(IdScan.IdType.ID, IdScan.ScanStep.BACK))
    }

    @Test
    fun retakingAPhotoDeletesOnlyTheTemporaryImageOfAnExtraDocument() {
        val presenter = ReviewPhotoPresenter(repository)
        val statement = File(repository.imagesDirectory, DocumentType.ADDRESS_STATEMENT.imageFilename).apply { writeText("scan") }
        val front = File(repository.imagesDirectory, DocumentType.FRONT_ID.imageFilename).apply { writeText("scan") }

        presenter.deleteTempFiles(DocumentType.ADDRESS_STATEMENT)
        presenter.deleteTempFiles(DocumentType.FRONT_ID)

        assertTrue(!statement.exists() && front.exists())
        assertEquals(DocumentType.MEDICAL_DOC.roundedImageFilename, presenter.getImageFile(DocumentType.MEDICAL_DOC).name)
    }
}
