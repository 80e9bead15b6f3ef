package com.cylanix.android.realitycheck.presenter

interface IRealityCheckPresenter {
    fun onCreate()
    fun becomeFullyVisible()
    fun noLongerVisible()
}
