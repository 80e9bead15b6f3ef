package com.cylanix.sportsbook.core

interface AutoFillPresenterView {
    fun launchAutoFill(requestCode: Int)
    fun presentAutoFillPromoteDialog()
}
