package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/** The user refused the microphone while the session's recording needs it. */
class MicrophonePermissionDeniedException : Exception()
