package com.telrofen.welcome_sdk.ui

/** What every module screen does for its presenter: close once the module's result is published. */
interface BaseView {
    fun closeScreen()
}
