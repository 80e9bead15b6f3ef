/*
 * Screen for entering a tax id that forwards the typed value to a host listener. The view binding
 * is created in onCreateView, and setupViews then wires a text watcher that keeps the continue
 * button's enabled state in step with the input. A click on continue sends the current text to the
 * listener. Focus and the keyboard are given to the input on every resume, and the keyboard is
 * hidden on stop.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {

    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setupViews, because the binding is lateinit and reading it earlier
        // throws.
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.taxIdInput.let { input ->
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Continue is only enabled while the entered tax id is not blank
                    binding.continueButton.isEnabled = !s.isNullOrBlank()
                }
            })
        }

        binding.let { binding ->
            binding.apply {
                continueButton.setOnClickListener {
                    // The raw text is sent untrimmed, so "  12 " arrives with its spaces.
                    listener.onEnterTaxIdContinueClicked(taxIdInput.text.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so returning to the screen refocuses the input after onStop
        // hid the keyboard.
        binding.taxIdInput.let {
            it.requestFocus()
            showKeyboard(it)
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    companion object {
        fun newInstance(): EnterTaxIdFragment =
            EnterTaxIdFragment()
    }

    /**
     * The host receives the entered text only through this callback.
     */
    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }
}
