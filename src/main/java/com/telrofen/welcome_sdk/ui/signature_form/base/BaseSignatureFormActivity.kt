package com.telrofen.welcome_sdk.ui.signature_form.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySignatureFormBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.File

/** Signature step: the user signs on the pad; Continue saves the drawing as a PNG and uploads it. */
open class BaseSignatureFormActivity : BaseActivity(), BaseSignatureFormContract.View {

    override val screenName = ScreenName.SIGNATURE_FORM
    override val module = Modules.SIGNATURE_FORM

    @JvmField
    var mBaseSignatureFormPresenter: BaseSignatureFormPresenter? = null

    private lateinit var binding: OnboardSdkActivitySignatureFormBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivitySignatureFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseSignatureFormActivity_MembersInjector.injectMBaseSignatureFormPresenter(
            this, BaseSignatureFormPresenter_Factory.newInstance(repo, this)
        )
        enableContinueButton(false)
        binding.signaturePad.onChanged = { enableContinueButton(true) }
        binding.clearButton.setOnClickListener { binding.signaturePad.clear() }
        binding.continueButton.setOnClickListener {
            val file = File(cacheDir, "onboard_sdk_signature.png")
            file.outputStream().use { binding.signaturePad.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            mBaseSignatureFormPresenter?.uploadSignature(file)
        }
    }

    override fun enableContinueButton(enable: Boolean) {
        binding.continueButton.isEnabled = enable && !binding.signaturePad.isEmpty
    }

    override fun onBackPressed() {
        handleExit { _, _ -> mBaseSignatureFormPresenter?.publishResult(SignatureFormResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        mBaseSignatureFormPresenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BaseSignatureFormActivity::class.java))
        }
    }
}
