package com.telrofen.welcome_sdk.ui.id_info

/** The ID's data as the user reviews it on the ID-info screen; dates are kept as millisecond text. */
data class IdInfoModel(
    val fullName: String? = null,
    val address: String? = null,
    val birthDate: String? = null,
    val sex: String? = null,
    val documentNumber: String? = null,
    val expiryDate: String? = null,
)
