package com.telrofen.welcome_sdk.modules

/** Modules whose screen can be recorded during the session. */
enum class ScreenRecordModule {
    FACE_MATCH
}
