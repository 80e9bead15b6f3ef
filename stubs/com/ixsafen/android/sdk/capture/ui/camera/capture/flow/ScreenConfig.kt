// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

/** The settings of one kind of flow screen. */
sealed class ScreenConfig {
    class CaptureInfo : ScreenConfig()

    class Capture : ScreenConfig()

    class Check : ScreenConfig()

    class Progress : ScreenConfig()

    class Result : ScreenConfig()

    class Info : ScreenConfig()
}

/** What a flow screen needs of the camera. */
sealed class CameraRequirements {
    class None : CameraRequirements()
}
