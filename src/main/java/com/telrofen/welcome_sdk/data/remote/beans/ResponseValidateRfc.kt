package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the RFC (tax id) validation call: whether the RFC is well formed and whether the authority verified it. */
class ResponseValidateRfc(val isValid: Boolean = false, private val verified: Boolean = false) {
    fun isVerified() = verified
}
