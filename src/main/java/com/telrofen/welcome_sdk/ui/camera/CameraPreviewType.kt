package com.telrofen.welcome_sdk.ui.camera

/** How a camera screen lays out its preview. */
enum class CameraPreviewType {
    FULLSCREEN,
}
