package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment

/** Tutorial before the front of the ID (or the passport) is captured; back cancels the front scan. */
class TutorialFrontActivity : TutorialPagesActivity() {

    override val screenName = ScreenName.FRONT_ID_TUTORIAL
    override val module = Modules.ID

    @JvmField
    var mPresenter: TutorialFrontPresenter? = null

    private val isPassport get() = intent.getBooleanExtra(EXTRA_PASSPORT, false)

    override val pages: List<() -> Fragment>
        get() = if (isPassport) {
            listOf(TutorialPassport1Fragment::newInstance, TutorialPassport2Fragment::newInstance,
                TutorialPassport3Fragment::newInstance, TutorialPassport4Fragment::newInstance)
        } else {
            listOf(TutorialFront1Fragment::newInstance, TutorialFront2Fragment::newInstance,
                TutorialFront3Fragment::newInstance, TutorialFront4Fragment::newInstance)
        }

    override val documentType get() = if (isPassport) DocumentType.PASSPORT else DocumentType.FRONT_ID

    override val presenter get() = mPresenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        DaggerTutorialComponent.inject(this, IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
        super.safeOnCreate(savedInstanceState)
    }

    companion object {
        private const val EXTRA_PASSPORT = "onboard_sdk_tutorial_passport"

        @JvmStatic
        fun start(context: Context, idType: IdScan.IdType) {
            context.startActivity(
                Intent(context, TutorialFrontActivity::class.java).putExtra(EXTRA_PASSPORT, idType == IdScan.IdType.PASSPORT)
            )
        }
    }
}
