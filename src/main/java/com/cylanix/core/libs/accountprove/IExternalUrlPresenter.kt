package com.cylanix.core.libs.accountprove

interface IExternalUrlPresenter {
    fun present(url: String)
}
