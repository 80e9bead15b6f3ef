/*
 * Shows the QR scan tips screen. Tapping continue opens the QR scanner and closes this screen.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityQrTipBinding
    override val screenName = ScreenName.QR_TUTORIAL

    override val module = Modules.QR_SCAN

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener { openQrScanActivity() }
    }

    private fun openQrScanActivity() {
        // Disabling the button stops a second tap, made before finish() completes, from starting
        // another scanner.
        binding.continueButton.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        // Finishing takes the tips screen off the back stack, so going back from the scanner does
        // not return here.
        finish()
    }
}
