package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.analytics.data.EventValues
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl
import java.io.File
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Reports the screens' events to the host app through the repository's event bus. */
object EventUtils {

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules) {
        sendEvent(repository, event, module, HashMap())
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, params: HashMap<String, Any>) {
        params["module"] = module.name
        repository.onEvent(event, params)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, screenName: ScreenName) {
        sendEvent(repository, event, module, hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenName.name))
    }

    /** Reports that [screenName] opened, or closed when [closed]. */
    @JvmStatic
    fun sendScreenEvent(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules, closed: Boolean) {
        sendEvent(repository, if (closed) Event.SCREEN_CLOSED else Event.SCREEN_OPENED, module, screenName)
    }

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules) {
        sendScreenEvent(repository, screenName, module, true)
    }

    /** Reports the video about to be uploaded: its size, its upload url and whether it has sound. */
    @JvmStatic
    fun sendVideoUploadMetadataEvents(
        repository: IncodeWelcomeRepository,
        videoUpload: Pair<File?, ResponseGenerateVideoSelfieUrl>,
        isAudioEnabled: Boolean
    ) {
        sendEvent(
            repository, Event.VIDEO_SELFIE_VIDEO_UPLOAD_METADATA, Modules.VIDEO_ONBOARDING,
            hashMapOf<String, Any>(
                "fileSize" to (videoUpload.first?.length() ?: 0L),
                "url" to (videoUpload.second?.url ?: ""),
                "audioEnabled" to isAudioEnabled
            )
        )
    }

    @JvmStatic
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, screen: BaseActivity) {
        repository.onEvent(
            Event.TUTORIAL_SHOWN,
            hashMapOf<String, Any>("module" to screen.module.name, "screen" to screen.screenName.name)
        )
    }

    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, screen: BaseActivity) {
        repository.onEvent(
            Event.CONTINUE,
            hashMapOf<String, Any>("module" to screen.module.name, "screen" to screen.screenName.name)
        )
    }

    /** The selfie's frame log (JSON) for the back end. */
    @JvmStatic
    fun sendFrameLogsEvent(repository: IncodeWelcomeRepository, module: Modules, frameLogsJson: String) {
        sendEvent(repository, Event.SELFIE_FRAME_LOGS, module, hashMapOf<String, Any>("frameLogs" to frameLogsJson))
    }

    /** Capture switched to the shutter button, with the face states met before. */
    @JvmStatic
    fun sendSwitchToManualCaptureEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, processingEvents: ArrayList<String>?) {
        sendEvent(repository, event, module, hashMapOf<String, Any>("processingEvents" to (processingEvents ?: arrayListOf<String>())))
    }

    /** The processing event a face state is logged as; none for the states that aren't about the face. */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingUtils.FaceProcessingState): String? = when (state) {
        FaceProcessingUtils.FaceProcessingState.EMPTY, FaceProcessingUtils.FaceProcessingState.NOT_READY -> null
        else -> state.name.lowercase()
    }
}
