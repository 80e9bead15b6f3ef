/*
 * Full-screen dialog offering an app update, set up from an arguments bundle. The update button
 * dismisses and posts StartUpdateEvent, the dismiss button dismisses and posts
 * DismissDeprecationDialog; the supported flag decides whether the dialog can be cancelled and
 * whether dismiss shows.
 */
package com.cylanix.sportsbook.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

class DeprecationDialog : BaseDialogFragment() {

    /**
     * Null only when there are no arguments at all.
     */
    private var supported: Boolean? = null
    private var messageText: String? = null
    private var updateTitle: String? = null
    private var cancelTitle: String? = null

    companion object {
        const val SUPPORTED_ARG_KEY = "supported"
        const val MESSAGE_ARG_KEY = "messageText"
        const val UPDATE_TITLE_ARG_KEY = "updateTitle"
        const val CANCEL_TITLE_ARG_KEY = "cancelTitle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
        // getBoolean gives false for a missing key, so a bundle without it marks the build
        // unsupported.
        supported = arguments?.getBoolean(SUPPORTED_ARG_KEY)
        messageText = arguments?.getString(MESSAGE_ARG_KEY)
        updateTitle = arguments?.getString(UPDATE_TITLE_ARG_KEY)
        cancelTitle = arguments?.getString(CANCEL_TITLE_ARG_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        (inflatedViewBinder as StyledFullScreenDialogBinding).apply {
            cta.setOnClickListener {
                dismiss()
                bus.post(StartUpdateEvent)
            }
            dismiss.setOnClickListener {
                dismiss()
                bus.post(DismissDeprecationDialog)
            }
            // With no arguments supported is null and the dialog stays cancelable; an unsupported
            // build cannot be cancelled.
            isCancelable = supported ?: true
            title.setText(R.string.dialog_deprecation_update_available)
            subtitle.setText(messageText)
            cta.setText(updateTitle)
            dismiss.setText(cancelTitle)
            // Only a supported build shows dismiss, so an unsupported one offers just the update
            // button.
            dismiss.visibility = if (supported == true) View.VISIBLE else View.GONE
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)
}
