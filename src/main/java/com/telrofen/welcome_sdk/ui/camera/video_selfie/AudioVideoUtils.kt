package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/** Audio and video file helpers of the video selfie. */
object AudioVideoUtils {

    /** Deletes the session's screen recordings. */
    @JvmStatic
    fun clearFiles(repository: IncodeWelcomeRepository) {
        repository.screenRecordingsDirectory.listFiles()?.forEach { it.delete() }
    }
}
