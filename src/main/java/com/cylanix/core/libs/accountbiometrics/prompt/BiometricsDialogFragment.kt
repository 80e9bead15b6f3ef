/*
 * Shows a full-width dialog whose title, message and button labels come from a BiometricAlertData
 * in the fragment arguments, with built-in strings used for missing or blank fields. Button
 * choices go to the host context only if it implements OnButtonClickedListener; the listener is
 * picked up on attach and dropped on detach. Each click clears the listener before dismissing, so
 * the dismiss callback cannot report a second time. Any other way of closing the dialog counts as
 * negative.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData

class BiometricsDialogFragment : DialogFragment() {

    /**
     * Null when the host does not implement the interface; clicks then only dismiss the dialog.
     */
    private var listener: OnButtonClickedListener? = null

    companion object {
        private const val ALERT_DATA_KEY = "ALERT_DATA_KEY"

        /**
         * The data is stored in the arguments as a Serializable and read back through alertData.
         */
        fun create(alertData: BiometricAlertData): DialogFragment {
            val fragment = BiometricsDialogFragment()
            val args = bundleOf(ALERT_DATA_KEY to alertData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnButtonClickedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_biometrics_dialog, container, false)

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This also runs after a button click, but the click handler has already nulled the listener,
     * so only other dismissals, such as back, report negative here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onNegativeButtonClicked()
    }

    override fun onResume() {
        super.onResume()

        val window = dialog?.window
        val params = window?.attributes

        // Stretches the window to full screen width while the height still fits the content; this
        // is reapplied on every resume.
        params?.let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = LayoutParams.WRAP_CONTENT

            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text falls back to its string resource when the field is null or blank; for
        // example, a title of "  " shows the default title.
        this.view?.findViewById<TextView>(R.id.biometrics_dialog_title)?.text =
            alertData?.title?.takeIf { it.isNotBlank() }
                ?: getString(R.string.account_biometrics_dialog_promote_title)

        this.view?.findViewById<TextView>(R.id.biometrics_dialog_message)?.text =
            alertData?.description?.takeIf { it.isNotBlank() }
                ?: getString(R.string.account_biometrics_dialog_promote_message)

        this.view?.findViewById<TextView>(R.id.biometrics_dialog_positive_button)?.text =
            alertData?.positiveButton?.takeIf { it.isNotBlank() }
                ?: getString(R.string.account_biometrics_dialog_promote_positive)

        this.view?.findViewById<TextView>(R.id.biometrics_dialog_negative_button)?.text =
            alertData?.negativeButton?.takeIf { it.isNotBlank() }
                ?: getString(R.string.account_biometrics_dialog_promote_dismiss)

        view.findViewById<Button>(R.id.biometrics_dialog_positive_button).apply {
            setOnClickListener {
                listener?.onPositiveButtonClicked()
                listener = null
                dismiss()
            }

            // Hidden unless the data sets the flag to true; the negative button keeps the
            // visibility it has in the layout.
            isVisible = alertData?.isPositiveButtonVisible ?: false
        }
        view.findViewById<Button>(R.id.biometrics_dialog_negative_button).apply {
            setOnClickListener {
                listener?.onNegativeButtonClicked()
                listener = null
                dismiss()
            }

        }
    }

    /**
     * Read again from the arguments on every access; the typed overload is used only on API 33 and
     * above.
     */
    private val alertData: BiometricAlertData?
        get() {
            val bundle = arguments
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable(ALERT_DATA_KEY, BiometricAlertData::class.java)
            } else {
                bundle?.getSerializable(ALERT_DATA_KEY) as? BiometricAlertData
            }
        }

    interface OnButtonClickedListener {

        fun onPositiveButtonClicked()

        fun onNegativeButtonClicked()
    }
}
