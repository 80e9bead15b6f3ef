package com.telrofen.welcome_sdk.results

/** Outcome of a face login: whether the face matched, and whose it is when the server says. */
class FaceLoginResult @JvmOverloads constructor(val faceMatch: Boolean, val customerId: String? = null)
