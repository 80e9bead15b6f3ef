package com.telrofen.welcome_sdk.ui.government_validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityProcessingBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Government validation step: runs the server's check while a progress shows, then hands its result on. */
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    override val screenName = ScreenName.GOVERNMENT_VALIDATION
    override val module = Modules.GOVERNMENT_VALIDATION

    @JvmField
    var mPresenter: GovernmentValidationPresenter? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(OnboardSdkActivityProcessingBinding.inflate(layoutInflater).root)
        DaggerGovernmentValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .governmentValidationPresenterModule(GovernmentValidationPresenterModule(this))
            .build()
            .inject(this)
        mPresenter?.processGovernmentValidation()
    }

    override fun safeOnDestroy() {
        mPresenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GovernmentValidationActivity::class.java))
        }
    }
}
