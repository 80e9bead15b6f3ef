// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper

class CaptureInfoPresenter

class CaptureFragmentPresenter(
    val nativeDetector: NativeDetector,
    val autocaptureHelper: DocumentAutoCaptureHelper,
    val schedulersProvider: SchedulersProvider
)

interface CaptureInfoStepActionListener

interface CaptureStepActionListener

interface InfoStepActionListener

interface ProgressStepActionListener

interface ResultStepActionListener
