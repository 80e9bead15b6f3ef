package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the video selfie questions call. */
class ResponseVideoSelfieQuestions(val questions: List<String> = emptyList())
