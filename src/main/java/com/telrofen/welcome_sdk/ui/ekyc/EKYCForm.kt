package com.telrofen.welcome_sdk.ui.ekyc

/** Answers of the eKYC form, field name to value, as the eKYC screen collects them and the repository sends them. */
data class EKYCForm(val fields: Map<String, String>)
