package com.telrofen.welcome_sdk.results

/** Outcome of the ID-info step: the ID's data as the user confirmed it. */
data class IdInfoResult(
    val fullName: String? = null,
    val address: String? = null,
    val birthDate: String? = null,
    val sex: String? = null,
    val idNumber: String? = null,
    val idExpiration: String? = null,
)
