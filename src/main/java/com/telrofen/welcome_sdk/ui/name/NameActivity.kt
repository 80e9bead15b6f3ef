package com.telrofen.welcome_sdk.ui.name

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityNameBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Name step: the user types the full name, the presenter sends it and publishes it on nameBus. */
class NameActivity : BaseActivity(), NameContract.View {

    override val screenName = ScreenName.NAME
    override val module = Modules.NAME

    @JvmField
    var presenter: NamePresenter? = null

    private lateinit var binding: OnboardSdkActivityNameBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerNameComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .namePresenterModule(NamePresenterModule(this))
            .build()
            .inject(this)
        enableContinueButton(false)
        binding.nameInput.doAfterTextChanged { enableContinueButton(!it.isNullOrBlank()) }
        binding.continueButton.setOnClickListener { presenter?.submitName(binding.nameInput.text.toString().trim()) }
    }

    override fun enableContinueButton(enable: Boolean) {
        binding.continueButton.isEnabled = enable && binding.nameInput.text.isNotBlank()
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter?.publishResult(NameResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun safeOnDestroy() {
        presenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NameActivity::class.java))
        }
    }
}
