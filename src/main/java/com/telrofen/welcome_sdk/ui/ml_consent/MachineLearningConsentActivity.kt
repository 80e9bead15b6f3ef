package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMlConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Machine-learning consent step: fetches the consent text for the regulation, and sends whether the user signed it. */
class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {

    override val screenName = ScreenName.ML_CONSENT
    override val module = Modules.ML_CONSENT

    @JvmField
    var presenter: MachineLearningConsentPresenter? = null

    private lateinit var binding: OnboardSdkActivityMlConsentBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityMlConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            it.isEnabled = false
            presenter?.submitConsent(binding.consentCheckbox.isChecked)
        }
        presenter?.getConsent(
            intent.getStringExtra(EXTRA_REGULATION).orEmpty(),
            intent.getStringExtra(EXTRA_LANGUAGE).orEmpty(),
            intent.getStringExtra(EXTRA_TYPE).orEmpty(),
        )
    }

    override fun showConsent(title: String?, consentText: String?) {
        binding.consentTitle.text = title
        binding.consentContent.text = consentText
        binding.continueButton.isEnabled = true
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter?.publishResult(MachineLearningConsentResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        private const val EXTRA_REGULATION = "onboard_sdk_ml_consent_regulation"
        private const val EXTRA_LANGUAGE = "onboard_sdk_ml_consent_language"
        private const val EXTRA_TYPE = "onboard_sdk_ml_consent_type"

        @JvmStatic
        fun start(context: Context, regulationType: String, language: String, type: String) {
            context.startActivity(
                Intent(context, MachineLearningConsentActivity::class.java)
                    .putExtra(EXTRA_REGULATION, regulationType).putExtra(EXTRA_LANGUAGE, language).putExtra(EXTRA_TYPE, type)
            )
        }
    }
}
