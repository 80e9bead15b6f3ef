package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the front/back id upload calls: the image checks the backend ran. */
class ResponseIdScan(
    val classification: Boolean = false,
    val isReadable: Boolean = false,
    val documentCode: String? = null,
    val documentName: String? = null,
    val documentYear: Int = 0,
    val documentSubtype: String? = null,
    val typeOfId: String? = null,
    val glare: Int = 0,
    val sharpness: Int = 0,
    val shadow: Double = 0.0,
    /** The error the upload met (not part of the answer's JSON). */
    @Transient val error: Throwable? = null,
)
