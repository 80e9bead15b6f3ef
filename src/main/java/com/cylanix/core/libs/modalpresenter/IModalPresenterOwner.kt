package com.cylanix.core.libs.modalpresenter

interface IModalPresenterOwner {
    fun initialize()
}
