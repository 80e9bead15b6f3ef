/*
 * Full-screen dialog that offers autofill through three buttons. Each button posts one event on
 * the bus (AutoFillLaunch, AutoFillDialogClosed or AutoFillDontAskAgain) and then dismisses the
 * dialog. The fragment is registered on the bus from onCreate to onDestroy. After the view is
 * created, the title, subtitle and button labels are filled from string resources through the
 * binding that viewBinder inflates.
 */
package com.cylanix.sportsbook.autofill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogWithTwoDismissOptionsBinding

class AutoFillPromoteDialog : BaseDialogFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast depends on viewBinder returning this binding type; inflating any other binding
        // there would throw ClassCastException here.
        val binding =
            inflatedViewBinder as StyledFullScreenDialogWithTwoDismissOptionsBinding
        binding.cta.setOnClickListener {
            bus.post(AutoFillLaunch)
            dismiss()
        }

        binding.dismiss.setOnClickListener {
            bus.post(AutoFillDialogClosed)
            dismiss()
        }

        binding.dismissAndDontAskAgain.setOnClickListener {
            bus.post(AutoFillDontAskAgain)
            dismiss()
        }

        binding.title.setText(R.string.dialog_autofill_title)
        binding.subtitle.text = getString(R.string.dialog_autofill_message)
        binding.cta.text = getString(R.string.dialog_autofill_cta)
        binding.dismiss.text = getString(R.string.dialog_autofill_negative)
        binding.dismissAndDontAskAgain.text =
            getString(R.string.dialog_autofill_negative_do_not_ask_again)

    }

    override fun viewBinder(inflater: LayoutInflater): ViewBinding {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        return StyledFullScreenDialogWithTwoDismissOptionsBinding.inflate(
            layoutInflater
        )
    }

}
