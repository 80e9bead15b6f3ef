/*
 * Full-screen reality-check dialog whose title, message and button text come from its arguments
 * bundle, under the keys in its companion object. Its one visible button dismisses it; the
 * secondary dismiss view is hidden and outside taps do not cancel it.
 */
package com.cylanix.sportsbook.reality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

class RealityChecksV2Dialog : BaseDialogFragment() {

    private var dialogTitle: String? = null
    private var message: String? = null
    private var dismissText: String? = null

    companion object {
        const val TAG = "RealityCheckDialogV2"
        const val REALITY_CHECK_TITLE_KEY = "realityCheckTitle"
        const val REALITY_CHECK_MESSAGE_KEY = "realityCheckMessage"
        const val REALITY_CHECK_DISMISS_TEXT_KEY = "realityCheckDismissText"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from arguments, which the fragment keeps across recreation; a missing key leaves
        // the field null.
        dialogTitle = arguments?.getString(REALITY_CHECK_TITLE_KEY)
        message = arguments?.getString(REALITY_CHECK_MESSAGE_KEY)
        dismissText = arguments?.getString(REALITY_CHECK_DISMISS_TEXT_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        (inflatedViewBinder as StyledFullScreenDialogBinding).apply {
            title.setText(dialogTitle)
            subtitle.setText(message)
            cta.setText(dismissText)
            cta.setOnClickListener {
                dismiss()
            }
            dismiss.visibility = View.GONE
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)
}
