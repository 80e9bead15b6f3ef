package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinIsolatedContext
import org.koin.core.parameter.parametersOf

/** Dynamic-forms step: the module's questions one page at a time, from the SDK's Koin container; back cancels. */
class DynamicFormsActivity : BaseActivity() {

    override val screenName = ScreenName.DYNAMIC_FORMS
    override val module = Modules.DYNAMIC_FORMS

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val forms = pendingForms ?: return finish()
        setContent {
            KoinIsolatedContext(IncodeKoin.getKoinApplication()!!) {
                IncodeLegacyTheme.IncodeLegacyTheme {
                    val model: DynamicFormsViewModel =
                        koinViewModel { parametersOf(ActivityActionsHandler(::finish), forms) }
                    BackHandler {
                        model.onUserCancelled()
                        finish()
                    }
                    DynamicFormsScreen(model)
                }
            }
        }
    }

    companion object {
        private var pendingForms: DynamicForms? = null

        /** Shows the questions of [forms]; the answers are published on dynamicFormsBus. */
        @JvmStatic
        fun start(context: Context, forms: DynamicForms) {
            pendingForms = forms
            context.startActivity(Intent(context, DynamicFormsActivity::class.java))
        }
    }
}
