package com.telrofen.welcome_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Screen of one onboarding module. It runs only inside a built SDK: restored by the system without one, it closes
 * instead of creating its views. Subclasses build in [safeOnCreate] and release in [safeOnDestroy].
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    abstract val screenName: ScreenName
    abstract val module: Modules

    private var created = false

    val repo: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.getIncodeRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (runCatching { IncodeWelcome.getInstance() }.isFailure) {
            finish()
            return
        }
        created = true
        safeOnCreate(savedInstanceState)
    }

    open fun safeOnCreate(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        if (created) {
            safeOnDestroy()
        }
        super.onDestroy()
    }

    open fun safeOnDestroy() {
    }

    /** The window's width in pixels. */
    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    /** Started by another SDK screen (startActivityChained) rather than by the workflow. */
    fun isChained(): Boolean = intent.getBooleanExtra(EXTRA_CHAINED, false)

    /** Leaves the module: asks first when the common config wants an exit confirmation. */
    fun handleExit(onExit: DialogInterface.OnClickListener) {
        if (IncodeWelcome.getInstance().commonConfig?.showExitConfirmation == true) {
            AlertDialog.Builder(this)
                .setMessage(R.string.onboard_sdk_exit_confirmation)
                .setPositiveButton(R.string.onboard_sdk_results_yes, onExit)
                .setNegativeButton(R.string.onboard_sdk_results_no, null)
                .show()
        } else {
            onExit.onClick(null, DialogInterface.BUTTON_POSITIVE)
        }
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        const val EXTRA_CHAINED = "onboard_sdk_chained"
    }
}
