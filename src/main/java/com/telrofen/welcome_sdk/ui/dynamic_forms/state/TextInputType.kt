package com.telrofen.welcome_sdk.ui.dynamic_forms.state

enum class TextInputType { TEXT, EMAIL, NUMBER, CPF }
