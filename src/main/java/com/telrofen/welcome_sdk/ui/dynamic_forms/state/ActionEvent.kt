package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/** A one-off request of a question's view model to the forms container. */
enum class ActionEvent { SUBMIT }
