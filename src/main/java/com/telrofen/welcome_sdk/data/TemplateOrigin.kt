package com.telrofen.welcome_sdk.data

/** The step a template is asked for. */
enum class TemplateOrigin(val value: String) { FACE_LOGIN("faceLogin") }
