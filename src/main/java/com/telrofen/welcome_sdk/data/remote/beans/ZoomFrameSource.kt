package com.telrofen.welcome_sdk.data.remote.beans

/** Which side's capture a zoomed frame of the injection check was taken from. */
enum class ZoomFrameSource { FRONT_ID, BACK_ID }
