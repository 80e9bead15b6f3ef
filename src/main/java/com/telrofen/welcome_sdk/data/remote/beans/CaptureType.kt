package com.telrofen.welcome_sdk.data.remote.beans

/** How a capture was taken. */
enum class CaptureType { DEFAULT, AUTO, AUTOMATIC, MANUAL }
