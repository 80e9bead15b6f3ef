/*
 * Shows a screen with a single accept button and reports the user's choice on the shared
 * acceptVideoSelfieBus: accepting emits SUCCESS and closes the screen, while pressing back emits
 * USER_CANCELLED before the default back handling runs.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

class AcceptVideoSelfieActivity : BaseActivity() {

    override val screenName = ScreenName.ACCEPT_VIDEO_SELFIE
    override val module = Modules.ACCEPT_VIDEO_SELFIE

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.acceptButton.setOnClickListener {
            it.preventDoubleClick()

            finishWithResult()
        }
    }

    override fun onBackPressed() {
        // The cancel result is emitted before super.onBackPressed, so subscribers receive it
        // before the activity begins finishing.
        IncodeWelcome.instance.acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.USER_CANCELLED))
        super.onBackPressed()
    }

    private fun finishWithResult() {
        // Each call that reaches this method sends one SUCCESS event and then finishes the
        // activity.
        IncodeWelcome.instance.acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.SUCCESS))
        finish()
    }
}
