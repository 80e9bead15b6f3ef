package com.telrofen.welcome_sdk.ui.dynamic_forms

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsScreen
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinIsolatedContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.cylanix.sportsbook.AppRun
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.DynamicForms.InputType
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The container's view model as dynamicFormsModule builds it, with the repository the test builds (the
// Dagger graph that would hand it out stops at LocalModule's hidden preferences name); each page's
// question is answered through its own view model, as its screen does.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFormsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-test")
    private val forms = DynamicForms(
        listOf(
            DynamicForms.Screen(
                listOf(
                    DynamicForms.Question("email", "Your e-mail?", InputType.EMAIL),
                    DynamicForms.Question("employed", "Are you employed?", InputType.YESNO),
                )
            ),
            DynamicForms.Screen(listOf(DynamicForms.Question("country", "Where do you live?", InputType.COUNTRY))),
        )
    )
    private var closed = false

    @After
    fun stopServer() = server.close()

    // The container as the forms' activity shows it, with the view models of dynamicFormsModule: the first
    // question's page with its question and Continue.
    @Test
    fun theContainerShowsTheCurrentQuestionsPage() {
        val koin = koinApplication { androidContext(app); modules(dynamicFormsModule(), module { single { repository } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            KoinIsolatedContext(koin) {
                DynamicFormsScreen(koinViewModel { parametersOf(ActivityActionsHandler { closed = true }, forms) })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        val texts = generateSequence(listOf((root as ViewRootForTest).semanticsOwner.rootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.ifEmpty { null }
        }.flatten().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }.toList()
        assertTrue(texts.containsAll(listOf("Your e-mail?", "Continue")))
    }

    // The text and number rules are ValidationUtils' regexes, which it decodes from empty tables as it loads.
    @Test
    fun aTextAnswersCheckStopsOnTheHiddenRules() {
        val name = FormsTextInputViewModel(FormsTextInputUiState("name", "Your name?", InputType.TEXT, TextInputType.TEXT, "Ann"))

        assertThrows(ExceptionInInitializerError::class.java) { name.onButtonClicked() }
    }
}
