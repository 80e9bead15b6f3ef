package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment

/** Tutorial before the back of the ID is captured; back cancels the back scan. */
class TutorialBackActivity : TutorialPagesActivity() {

    override val screenName = ScreenName.BACK_ID_TUTORIAL
    override val module = Modules.ID

    @JvmField
    var mPresenter: TutorialBackPresenter? = null

    override val pages: List<() -> Fragment> = listOf(TutorialFront3Fragment::newInstance, TutorialFront4Fragment::newInstance)

    override val documentType = DocumentType.BACK_ID

    override val presenter get() = mPresenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        DaggerTutorialComponent.inject(this, IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
        super.safeOnCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TutorialBackActivity::class.java))
        }
    }
}
