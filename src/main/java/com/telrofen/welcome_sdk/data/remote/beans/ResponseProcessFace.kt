package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the face match (process face) calls. */
class ResponseProcessFace(
    val confidence: Double = -1.0,
    val existingUser: Boolean = false,
    val existingInterviewId: String? = null,
    val nameMatched: Boolean = false
)
