/*
 * Shows a spinning status image while a tax ID is being checked, then replaces it with a success
 * or failure icon and message. onCreateView inflates the binding and starts the rotation at once.
 * The host later calls updateUiState with the outcome, which stops the spin. updateUiState reads
 * binding, so it may only run after onCreateView has set it.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding

class ValidatingTaxIdFragment : FragmentWithListener<Unit>() {

    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    companion object {
        fun newInstance(): ValidatingTaxIdFragment = ValidatingTaxIdFragment()
    }

    private fun startRotation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate)
        // fillAfter keeps the last rotation frame applied when the animation stops, and the linear
        // interpolator keeps the spin at a constant speed.
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        binding.statusImage.startAnimation(animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container, false)
        startRotation()
        return binding.root
    }

    fun updateUiState(success: Boolean) {
        // The rotation is cleared first so the result icon does not keep turning.
        binding.statusImage.clearAnimation()
        binding.statusImage.setImageResource(if (success) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure)
        binding.statusText.setText(if (success) R.string.onboard_sdk_tax_id_verified else R.string.onboard_sdk_tax_id_not_verified)
    }
}
