package com.cylanix.sportsbook.core

/** Promotes the device's autofill service on the login page. */
interface AutoFillPresenter {
    fun setView(view: AutoFillPresenterView)
    fun launchAutoFill(requestCode: Int)
}
