package com.telrofen.welcome_sdk.ui.ekyb

/** Answers of the eKYB (business) form, field name to value, as the repository sends them. */
data class EKYBForm(val fields: Map<String, String>)
