// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.utils.ImageUtils

class CaptureFlowPresenter(
    val livenessInteractor: LivenessInteractor,
    val imageUtils: ImageUtils,
    val schedulersProvider: SchedulersProvider
)

/** The look of a flow screen. */
class ThemeStyle
