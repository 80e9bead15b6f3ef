package com.telrofen.welcome_sdk

/** How the SDK runs: the whole onboarding, or only the captures. */
enum class SdkMode {
    STANDARD,
    CAPTURE_ONLY
}
