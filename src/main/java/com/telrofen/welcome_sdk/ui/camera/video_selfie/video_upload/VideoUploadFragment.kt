package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

/**
 * The last page of the video selfie: uploads the recorded clips and hands the outcome to the host, which
 * implements [Listener]. A failed step can be retried with the retry button.
 */
class VideoUploadFragment : Fragment(), VideoUploadContract.View {

    interface Listener {
        fun onVideoUploadFinished(success: Boolean)
    }

    lateinit var mPresenter: VideoUploadPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DaggerVideoUploadComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoUploadPresenterModule(VideoUploadPresenterModule(this))
            .build()
            .inject(this)
        mPresenter.isAudioDisabled = arguments?.getBoolean(ARG_AUDIO_DISABLED) ?: false
        view.findViewById<View>(R.id.btnTryAgain).setOnClickListener {
            it.visibility = View.GONE
            showMessage(R.string.onboard_sdk_video_selfie_uploading)
            mPresenter.uploadVideo()
        }
        mPresenter.uploadVideo()
    }

    override fun onDestroyView() {
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun startNextStep(success: Boolean) {
        (activity as? Listener)?.onVideoUploadFinished(success)
    }

    override fun showError(sendErrorEvent: Boolean) {
        showMessage(R.string.onboard_sdk_video_selfie_upload_failed)
        requireView().findViewById<View>(R.id.btnTryAgain).visibility = View.VISIBLE
    }

    override fun showNetworkError() {
        showMessage(R.string.onboard_sdk_no_network_snackbar_content_text)
        requireView().findViewById<View>(R.id.btnTryAgain).visibility = View.VISIBLE
    }

    private fun showMessage(text: Int) {
        requireView().findViewById<TextView>(R.id.txtUploadDesc).setText(text)
    }

    companion object {
        private const val ARG_AUDIO_DISABLED = "onboard_sdk_audio_disabled"

        @JvmStatic
        fun newInstance(audioDisabled: Boolean) = VideoUploadFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_AUDIO_DISABLED, audioDisabled) }
        }
    }
}
