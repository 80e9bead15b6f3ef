package com.telrofen.welcome_sdk.ui.email_address

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Email step: the user types the address; a malformed one is refused with the form's message, a valid one is sent. */
class EmailAddressFragment : Fragment(), EmailAddressContract.View {

    private lateinit var binding: OnboardSdkFragmentEmailAddressBinding
    private lateinit var presenter: EmailAddressPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentEmailAddressBinding.inflate(inflater)
        val sdk = IncodeWelcome.getInstance()
        presenter = EmailAddressPresenter(
            (requireActivity() as BaseActivity).repo,
            sdk.emailAddressBus,
            requireActivity() as Listener,
            this,
            sdk.isCaptureOnlyMode,
            requireArguments().getBoolean(ARG_OTP),
        )
        binding.emailInput.doAfterTextChanged {
            binding.emailError.visibility = View.GONE
            binding.continueButton.isEnabled = !it.isNullOrBlank()
        }
        binding.continueButton.setOnClickListener {
            val email = binding.emailInput.text.toString().trim()
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                presenter.submitEmail(email)
            } else {
                binding.emailError.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    override fun enableContinueButton(enable: Boolean) {
        binding.continueButton.isEnabled = enable
    }

    override fun showNoNetworkMessage(retry: () -> Unit) {
        Toast.makeText(requireContext(), R.string.onboard_sdk_no_network_snackbar_content_text, Toast.LENGTH_LONG).show()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    /** The host screen, told when the address needs an OTP check before the step ends. */
    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }

    companion object {
        private const val ARG_OTP = "onboard_sdk_email_otp"

        fun newInstance(isOtpVerificationEnabled: Boolean) = EmailAddressFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_OTP, isOtpVerificationEnabled) }
        }
    }
}
