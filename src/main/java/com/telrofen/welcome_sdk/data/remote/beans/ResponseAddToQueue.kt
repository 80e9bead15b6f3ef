package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the add-to-video-conference-queue call. */
class ResponseAddToQueue(val success: Boolean = false)
