package com.telrofen.welcome_sdk

/** Which of the user's identity documents a scan is for: the first, or a second one. */
enum class IdCategory {
    FIRST,
    SECOND
}
