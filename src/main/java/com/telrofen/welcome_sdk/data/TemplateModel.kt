package com.telrofen.welcome_sdk.data

/** A face template of a known user, as the local face recognition stores it. */
data class TemplateModel(val template: String?)
