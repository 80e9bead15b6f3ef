package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.os.Bundle
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment

/**
 * The video selfie. No recorder is in the build, so the clips are those the session's recordings directory
 * holds, and the screen goes straight to their upload page, whose outcome is the module's result.
 */
class VideoSelfieActivity : BaseActivity(), VideoSelfieContract.View, VideoUploadFragment.Listener {

    override val screenName = ScreenName.VIDEO_SELFIE
    override val module = Modules.VIDEO_ONBOARDING

    @JvmField
    var presenter: VideoSelfiePresenter? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_video_selfie)
        DaggerVideoSelfieComponent.builder()
            .videoSelfiePresenterModule(VideoSelfiePresenterModule(this))
            .build()
            .inject(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.videoSelfieContainer, VideoUploadFragment.newInstance(false))
                .commit()
        }
    }

    override fun showFeedback(feedback: ValidationFeedback) {
        val text = when (feedback) {
            ValidationFeedback.ID_MISMATCH -> R.string.onboard_sdk_video_selfie_id_mismatch
            ValidationFeedback.LOW_SCORE -> R.string.onboard_sdk_video_selfie_low_score
            ValidationFeedback.COMPARE_FAILED -> R.string.onboard_sdk_video_selfie_compare_failed
            else -> return
        }
        findViewById<TextView>(R.id.videoSelfieFeedback).setText(text)
    }

    override fun onVideoUploadFinished(success: Boolean) {
        val upload = supportFragmentManager.findFragmentById(R.id.videoSelfieContainer) as VideoUploadFragment
        upload.mPresenter.publishResult(VideoSelfieResult(if (success) ResultCode.SUCCESS else ResultCode.ERROR))
        finish()
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }
}
