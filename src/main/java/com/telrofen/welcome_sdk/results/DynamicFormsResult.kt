package com.telrofen.welcome_sdk.results

/** Outcome of the dynamic forms: the answered questions, or the cancel; [throwed] is a failed submit. */
class DynamicFormsResult(
    val resultCode: ResultCode,
    val throwed: Throwable? = null,
    val questionnaires: List<DynamicFormQuestionnaireModel> = emptyList(),
)
