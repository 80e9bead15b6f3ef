/*
 * Shows a full-screen notice that the deprecated package has been removed; its only exit is the
 * button, which just closes it. It reuses the StyledFullScreenDialogBinding layout of the prompt
 * dialog, with uninstall-confirmation texts and the dismiss button hidden.
 */
package com.cylanix.sportsbook.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

/**
 * Dialog to show once a user has uninstalled the deprecated package
 */
class DeprecatedPackageUninstalledDialog : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touch-outside closing is turned off here and back-key closing through isCancelable
        // below, so the CTA is the only way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        with(inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener {
                dismiss()
            }

            isCancelable = false

            title.setText(R.string.dialog_deprecated_package_uninstalled_title)
            subtitle.setText(R.string.dialog_deprecated_package_uninstalled_message)
            cta.setText(R.string.dialog_deprecated_package_uninstalled_cta)
            dismiss.visibility = View.GONE
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    companion object
}
