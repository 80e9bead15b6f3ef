package com.telrofen.welcome_sdk.data

/** Kind of template asked of the server. */
enum class TemplateType(val value: String) { FACE("face") }
