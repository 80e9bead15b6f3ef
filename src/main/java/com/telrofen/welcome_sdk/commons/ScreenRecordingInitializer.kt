package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Starts the screen recording of a capture screen. No screen recorder runs in this build (VideoRecordingStatus): nothing records and each start ends at once. */
class ScreenRecordingInitializer {
    enum class ScreenRecordingInitState { Idle, Initialized, Rejected }

    fun isRecording(): Boolean = false

    fun initialize(withAudio: Boolean): Flow<ScreenRecordingInitState> = flowOf(ScreenRecordingInitState.Initialized)
}
