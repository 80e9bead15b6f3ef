package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdTypeChooserBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** The user picks the document to scan: an ID card or a passport. */
class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {

    override val screenName = ScreenName.ID_TYPE_CHOOSER
    override val module = Modules.ID

    @JvmField
    var mPresenter: IDTypeChooserPresenter? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityIdTypeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerTutorialComponent.inject(this, IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
        binding.idCardButton.setOnClickListener { mPresenter?.onIdTypeChosen(IdScan.IdType.ID) }
        binding.passportButton.setOnClickListener { mPresenter?.onIdTypeChosen(IdScan.IdType.PASSPORT) }
    }

    override fun showTutorial(idType: IdScan.IdType) {
        TutorialFrontActivity.start(this, idType)
        finish()
    }

    override fun safeOnDestroy() {
        mPresenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IDTypeChooserActivity::class.java))
        }
    }
}
