package com.telrofen.welcome_sdk.ui.bio_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBioConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Biometric consent step: fetches the consent text, and sends whether the user signed it. */
class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    override val screenName = ScreenName.BIOMETRIC_CONSENT
    override val module = Modules.BIOMETRIC_CONSENT

    @JvmField
    var presenter: BiometricConsentPresenter? = null

    private lateinit var binding: OnboardSdkActivityBioConsentBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityBioConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            it.isEnabled = false
            presenter?.submitConsent(binding.consentCheckbox.isChecked)
        }
        presenter?.getConsent(intent.getStringExtra(EXTRA_REGULATION).orEmpty())
    }

    override fun showConsent(title: String?, consentText: String?) {
        binding.consentTitle.text = title
        binding.consentContent.text = consentText
        binding.continueButton.isEnabled = true
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter?.publishResult(BiometricConsentResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        private const val EXTRA_REGULATION = "onboard_sdk_bio_consent_regulation"

        @JvmStatic
        fun start(context: Context, regulationType: String) {
            context.startActivity(
                Intent(context, BiometricConsentActivity::class.java)
                    .putExtra(EXTRA_REGULATION, regulationType)
            )
        }
    }
}
