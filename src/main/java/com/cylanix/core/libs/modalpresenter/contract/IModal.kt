package com.cylanix.core.libs.modalpresenter.contract

interface IModal {
    var titleText: String
    var onDismiss: () -> Unit
    fun dismiss()
}
