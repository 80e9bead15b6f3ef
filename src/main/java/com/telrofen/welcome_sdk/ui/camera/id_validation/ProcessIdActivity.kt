package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityProcessingBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** The process-ID step: waits while the server processes the captured ID; a failed side shows the ID summary first. */
class ProcessIdActivity : BaseActivity(), ProcessIdContract.View {

    override val screenName = ScreenName.VALIDATION
    override val module = Modules.PROCESS_ID

    @JvmField
    var mPresenter: ProcessIdPresenter? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(OnboardSdkActivityProcessingBinding.inflate(layoutInflater).root)
        DaggerProcessIdComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .processIdPresenterModule(ProcessIdPresenterModule(this))
            .build()
            .inject(this)
        mPresenter?.processId()
    }

    override fun showIdSummary() {
        ReferredToExecutiveActivity.startForResult(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The summary answers under request code 1: RESULT_OK when closed with its button.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) mPresenter?.onIdSummaryClosed() else finish()
        }
    }

    override fun safeOnDestroy() {
        mPresenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ProcessIdActivity::class.java))
        }
    }
}
