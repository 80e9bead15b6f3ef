package com.telrofen.welcome_sdk.ui.id_capture.event

/** The answer to the capture screen's microphone request; Idle until the user answers. */
enum class AudioPermissionState { Idle, Granted, Rejected }
