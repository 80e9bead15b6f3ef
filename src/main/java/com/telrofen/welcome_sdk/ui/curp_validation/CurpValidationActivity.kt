package com.telrofen.welcome_sdk.ui.curp_validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityCurpValidationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** CURP step: the user types the CURP, the server validates it; a failed call is reported and the user may try again. */
class CurpValidationActivity : BaseActivity(), CurpValidationContract.View {

    override val screenName = ScreenName.CURP_VALIDATION
    override val module = Modules.CURP_VALIDATION

    private lateinit var presenter: CurpValidationContract.Presenter
    private lateinit var binding: OnboardSdkActivityCurpValidationBinding
    private val disposables = CompositeDisposable()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityCurpValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = CurpValidationPresenter(CurpValidationModule(this).provideCurpValidationView())
        binding.continueButton.isEnabled = false
        binding.curpInput.doAfterTextChanged { binding.continueButton.isEnabled = !it.isNullOrBlank() }
        binding.continueButton.setOnClickListener { submit(binding.curpInput.text.toString().trim()) }
    }

    private fun submit(curp: String) {
        binding.continueButton.isEnabled = false
        disposables.add(
            repo.addCurp(curp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { presenter.publishResult(CurpValidationResult(ResultCode.SUCCESS, curp, it)) },
                    {
                        presenter.notifyResult(CurpValidationResult(ResultCode.ERROR, curp, error = it))
                        binding.continueButton.isEnabled = true
                    },
                )
        )
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter.publishResult(CurpValidationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        disposables.dispose()
        if (::presenter.isInitialized) presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CurpValidationActivity::class.java))
        }
    }
}
