package com.telrofen.welcome_sdk.ui.email_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Hosts the email step. The tree has no OTP screen for email, so it runs without OTP verification. */
class EmailAddressActivity : BaseActivity(), EmailAddressFragment.Listener {

    override val screenName = ScreenName.EMAIL_ADDRESS
    override val module = Modules.EMAIL_ADDRESS

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.emailContainer })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.emailContainer, EmailAddressFragment.newInstance(isOtpVerificationEnabled = false))
                .commitNow()
        }
    }

    override fun onEmailProvidedOtpRequired(email: String) {
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().emailAddressBus.onNext(EmailAddressResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EmailAddressActivity::class.java))
        }
    }
}
