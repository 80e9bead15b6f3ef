/*
 * Full-screen dialog whose only interaction is a click on the bound dispatchDisplayHint view,
 * which calls the listener's onBtnOpenSettingsClicked and then dismisses the dialog. The binding
 * is created in onCreateView, and the host must assign listener before any click can happen.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {

    companion object {
        fun newInstance(): AudioPermissionMandatoryDialog {
            return AudioPermissionMandatoryDialog()
        }
    }

    private lateinit var binding: com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding
    /**
     * The host assigns this, not newInstance; a click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    override fun getTheme(): Int {
        return R.style.onboard_sdk_FullScreenDialog
    }

    private fun onOpenSettingsClick(v: View?) {
        // The listener is called before dismiss, while the dialog is still shown.
        listener.onBtnOpenSettingsClicked()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding
                .inflate(layoutInflater)
        binding.dispatchDisplayHint.setOnClickListener {
            onOpenSettingsClick(it)
        }
        return binding.root
    }
}
