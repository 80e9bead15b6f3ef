/*
 * Shows a full-screen dialog that the user can leave only through its single button, which closes
 * it and posts StartDeprecatedPackageUninstall on the bus. onViewCreated fills the shared
 * StyledFullScreenDialogBinding layout that viewBinder inflates, and hides that layout's dismiss
 * button.
 */
package com.cylanix.sportsbook.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.updates.StartDeprecatedPackageUninstall

/**
 * Styled dialog that prompts the user on the required deprecated package uninstall.
 *
 */
class DeprecatedPackagePromptDialog(
): BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Together with isCancelable below, this stops a tap outside or the back key from closing
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        with(inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener {
                // The dialog is closed first and only then is the uninstall request posted, so the
                // request goes out only when the user presses this button.
                dismiss()
                bus.post(StartDeprecatedPackageUninstall)
            }

            isCancelable = false

            title.setText(R.string.dialog_prompt_deprecated_package_title)
            subtitle.setText(R.string.dialog_prompt_deprecated_package_message)
            cta.setText(R.string.dialog_prompt_deprecated_package_cta)
            // Hiding the secondary button leaves the CTA as the only way out.
            dismiss.visibility = View.GONE
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    companion object
}
