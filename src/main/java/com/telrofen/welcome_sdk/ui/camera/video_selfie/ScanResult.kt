package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** The outcome of one scan step of the video selfie (ID or passport shown to the camera). */
enum class ScanResult { SUCCESS, RETRY, FINISHED, ERROR }
