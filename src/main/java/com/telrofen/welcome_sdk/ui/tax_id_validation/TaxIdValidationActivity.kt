package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Tax-id (RFC) step: the user types the tax id, the server validates it; a refused id goes back to the input, up to three tries. */
class TaxIdValidationActivity : BaseActivity(), EnterTaxIdFragment.Listener, ValidatingTaxIdContract.ValidatingTaxIdView {

    override val screenName = ScreenName.TAX_ID_VALIDATION
    override val module = Modules.TAX_ID_VALIDATION

    private lateinit var presenter: ValidatingTaxIdPresenter
    private var validatingFragment: ValidatingTaxIdFragment? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.taxIdContainer })
        presenter = ValidatingTaxIdPresenter(this, repo, IncodeWelcome.getInstance().taxIdValidationBus)
        goBackToTaxInputFragment()
    }

    override fun onEnterTaxIdContinueClicked(taxId: String) {
        val fragment = ValidatingTaxIdFragment.newInstance()
        validatingFragment = fragment
        show(fragment)
        presenter.validateTaxId(taxId.trim())
    }

    override fun updateUiState(success: Boolean) {
        validatingFragment?.updateUiState(success)
    }

    override fun goBackToTaxInputFragment() {
        validatingFragment = null
        show(EnterTaxIdFragment.newInstance())
    }

    override fun showNoNetworkMessage(retry: () -> Unit) {
        Toast.makeText(this, R.string.onboard_sdk_no_network_snackbar_content_text, Toast.LENGTH_LONG).show()
        goBackToTaxInputFragment()
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().taxIdValidationBus.onNext(TaxIdValidationResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.taxIdContainer, fragment).commitNowAllowingStateLoss()
    }

    override fun safeOnDestroy() {
        if (::presenter.isInitialized) presenter.destroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TaxIdValidationActivity::class.java))
        }
    }
}
