package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.modules.DynamicForms

/** One answered question of the dynamic forms, as sent to the server. */
class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val questionId: String,
    val questionText: String,
    val inputType: DynamicForms.InputType,
    val answer: AnswerModel,
) {
    class AnswerModel(val text: String?)
}
