/*
 * Runs a dynamic questionnaire one question at a time: every question from every screen is
 * flattened into one ordered list of UI states, and the current one is exposed through a
 * StateFlow. Each button press marks the state as loading, submits the formatted answer through
 * the repository on the IO dispatcher and records it in an answer list. Then, on the main
 * dispatcher, it either shows the next question or, after the last one, publishes a success result
 * with all answers and closes the screen. Cancelling publishes a user-cancelled result on the same
 * bus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.DynamicForms.InputType
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel.AnswerModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsScreenUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class DynamicFormsViewModel(
    private val application: Application,
    private val activityActionsHandler: ActivityActionsHandler,
    private val dynamicForms: DynamicForms,
    private val repo: IncodeWelcomeRepository,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel() {

  /**
   * Assigned by buildQuestions, which init calls before anything reads it.
   */
  private lateinit var allQuestions: List<FormsContainerUiState>

  private val _state: MutableStateFlow<FormsContainerUiState>
  val state: StateFlow<FormsContainerUiState> get() = _state

  /**
   * Index into allQuestions of the question currently held in _state.
   */
  private var currentPage = 0
  /**
   * Holds the most recent submission error; later successful submissions do not reset it, so it is
   * reported as throwed in the final result.
   */
  private var error: Throwable? = null
  /**
   * Grows by one entry per button press, in page order, and is handed whole to the success result.
   */
  private val formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()

  /**
   * The order matters: allQuestions must be built before first() reads it, and first() throws if
   * the screens contain no questions.
   */
  init {
    buildQuestions()
    _state = MutableStateFlow(allQuestions.first())
  }

  private fun buildQuestions() {
    val questions = dynamicForms.screens
        .flatMap { screen ->
          screen.questions
        }

    // isLast is true only for the final flattened index, so screens with 2 and 3 questions give
    // five states and only index 4 is last.
    allQuestions = questions.mapIndexed { index, question ->
      FormsContainerUiState(
          questionUiState = when (question.inputType) {
            InputType.TEXT -> FormsTextInputUiState(
                id = question.id,
                questionText = question.question,
                formInputType = question.inputType,
                textInputType = TextInputType.TEXT
            )
            InputType.EMAIL -> FormsTextInputUiState(
                id = question.id,
                questionText = question.question,
                formInputType = question.inputType,
                textInputType = TextInputType.EMAIL
            )
            InputType.NUMBER -> FormsTextInputUiState(
                id = question.id,
                questionText = question.question,
                formInputType = question.inputType,
                textInputType = TextInputType.NUMBER
            )
            InputType.CPF -> FormsTextInputUiState(
                id = question.id,
                questionText = question.question,
                formInputType = question.inputType,
                textInputType = TextInputType.CPF
            )
            InputType.PHONE -> FormsPhoneInputUiState(
                id = question.id,
                questionText = question.question
            )
            InputType.DATE -> FormsDateInputUiState(
                id = question.id,
                questionText = question.question
            )
            InputType.YESNO -> FormsYesNoUiState(
                id = question.id,
                questionText = question.question
            )
            // COUNTRY and NATIONALITY share the selector, and each such question loads its own
            // country list.
            InputType.COUNTRY, InputType.NATIONALITY -> FormsCountrySelectorUiState(
                id = question.id,
                questionText = question.question,
                formInputType = question.inputType,
                countries = loadCountries()
            )
          },
          isLast = index == questions.lastIndex
      )
    }
  }

  private fun loadCountries(): List<CountryUiState> {
    // Turns each provider entry into its code, display name and flag resource.
    return CountryListProvider.getCountries(application.applicationContext).map { country ->
      CountryUiState(
          code = country.code(),
          name = country.name(),
          flag = country.flagResId
      )
    }
  }

  // Formats the current answer as the string value sent to the API
  private fun getAnswerApiRequestFormatted(answer: FormsScreenUiState<*>): String? {
    // A null yes/no answer becomes "false", a missing country becomes an empty string, and a null
    // date gives "null" because toString is called on a nullable value.
    return when (answer) {
      is FormsPhoneInputUiState -> answer.answer
      is FormsTextInputUiState -> answer.answer
      is FormsYesNoUiState -> answer.answer.orFalse().toString()
      is FormsDateInputUiState -> answer.answer?.time.toString()
      is FormsCountrySelectorUiState -> answer.answer?.code ?: ""
    }
  }

  @SuppressLint("CheckResult")
  fun onButtonClicked(answer: FormsScreenUiState<*>) {
    // Set on the caller's thread before the coroutine starts, so the loading state shows
    // immediately.
    _state.value = _state.value.copy(isLoading = true)

    viewModelScope.launch(dispatcherIo) {
      val answerString: String? = getAnswerApiRequestFormatted(answer)

      // blockingGet makes the IO coroutine wait until the submission finishes, and doOnError
      // stores any failure for the final result.
      repo.submitDynamicForm(answer.id, answerString)
          .doOnError { err ->
            Timber.w(err)
            error = err
          }
          .blockingGet()

      // The question id and text come from the state being shown, while the answer text comes from
      // the argument.
      val oldState = _state.value.questionUiState

      formAnswers.add(
          DynamicFormQuestionnaireModel(
              interviewId = repo.interviewId,
              questionId = oldState.id,
              questionText = oldState.questionText,
              inputType = oldState.formInputType,
              answer = AnswerModel(text = answerString)
          )
      )

      // StateFlow updates, publishing and closing the screen happen back on the main dispatcher.
      withContext(dispatcherMain) {
        // With three questions lastIndex is 2, so the third press finishes the form instead of
        // advancing.
        if (currentPage == allQuestions.lastIndex) {
          publishResult(
              DynamicFormsResult(
                  resultCode = ResultCode.SUCCESS,
                  throwed = error,
                  questionnaires = formAnswers
              )
          )

          activityActionsHandler.closeScreenAction.invoke()
        } else {
          currentPage += 1
          // The next prebuilt state replaces the loading copy set earlier.
          _state.value = allQuestions[currentPage]
        }
      }
    }
  }

  /**
   * Only publishes the cancellation and does not close the screen itself.
   */
  fun onUserCancelled() {
    IncodeWelcome.getInstance()
        .dynamicFormsBus
        .onNext(DynamicFormsResult(resultCode = ResultCode.USER_CANCELLED))
  }

  /**
   * The one path by which a completed questionnaire reaches the dynamicFormsBus.
   */
  private fun publishResult(result: DynamicFormsResult) {
    IncodeWelcome.getInstance()
        .dynamicFormsBus
        .onNext(result)
  }
}
