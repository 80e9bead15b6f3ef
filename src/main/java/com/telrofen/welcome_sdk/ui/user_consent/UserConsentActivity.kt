package com.telrofen.welcome_sdk.ui.user_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** User-consent step: shows the consent the workflow gives, and sends whether the user accepted it. */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    override val screenName = ScreenName.USER_CONSENT
    override val module = Modules.USER_CONSENT

    @JvmField
    var presenter: UserConsentPresenter? = null

    private lateinit var binding: OnboardSdkActivityUserConsentBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
            .inject(this)
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val content = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
        binding.consentTitle.text = title
        binding.consentContent.text = content
        binding.continueButton.setOnClickListener {
            it.isEnabled = false
            presenter?.submitUserConsent(title, content, binding.consentCheckbox.isChecked)
        }
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "onboard_sdk_user_consent_title"
        private const val EXTRA_CONTENT = "onboard_sdk_user_consent_content"

        @JvmStatic
        fun start(context: Context, title: String, content: String) {
            context.startActivity(
                Intent(context, UserConsentActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content)
            )
        }
    }
}
