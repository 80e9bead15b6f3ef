package com.cylanix.core.libs.accountbiometrics.model

/**
 * The methods of the "account-biometrics" bridge capability, by the name the page sends.
 */
enum class BiometricCapabilityMethods(val raw: String) {
    GET_AVAILABILITY("get-availability"),
    SET_CREDENTIALS("set-credentials"),
    GET_CREDENTIALS("get-credentials"),
    DELETE_CREDENTIALS("delete-credentials"),
    PROMOTE_AND_SET_CREDENTIALS("promote-and-set-credentials");

    companion object {
        fun from(raw: String): BiometricCapabilityMethods? = values().firstOrNull { it.raw == raw }
    }
}
