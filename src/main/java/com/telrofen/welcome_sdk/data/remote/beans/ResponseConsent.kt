package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the machine learning consent call. */
class ResponseConsent(val machineLearningConsentId: String? = null, private val title: String? = null, private val consentText: String? = null) {
    fun title(): String? = title
    fun consentText(): String? = consentText
}
