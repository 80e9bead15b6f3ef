package com.telrofen.welcome_sdk.ui.antifraud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityProcessingBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Antifraud step: runs the server's antifraud check while a progress shows; without network it offers a retry. */
class AntifraudActivity : BaseActivity(), AntifraudContract.View {

    override val screenName = ScreenName.ANTIFRAUD
    override val module = Modules.ANTIFRAUD

    private lateinit var binding: OnboardSdkActivityProcessingBinding
    private lateinit var presenter: AntifraudPresenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = AntifraudPresenter(repo, this)
        presenter.processAntifraud()
    }

    override fun showNoNetworkMessage(retry: () -> Unit) {
        binding.statusText.setText(R.string.onboard_sdk_no_network_snackbar_content_text)
        binding.root.setOnClickListener {
            binding.root.setOnClickListener(null)
            binding.statusText.setText(R.string.onboard_sdk_processing_checks)
            retry()
        }
    }

    override fun safeOnDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AntifraudActivity::class.java))
        }
    }
}
