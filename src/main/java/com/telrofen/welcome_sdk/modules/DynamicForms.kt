package com.telrofen.welcome_sdk.modules

/** The dynamic-forms step: the questions of [screens], one page each, answered in order. */
class DynamicForms(val screens: List<Screen>) : BaseModule(Modules.DYNAMIC_FORMS) {

    class Screen(val questions: List<Question>)

    class Question(val id: String, val question: String, val inputType: InputType)

    /** What kind of answer a question takes. */
    enum class InputType { TEXT, EMAIL, NUMBER, CPF, PHONE, DATE, YESNO, COUNTRY, NATIONALITY }
}
