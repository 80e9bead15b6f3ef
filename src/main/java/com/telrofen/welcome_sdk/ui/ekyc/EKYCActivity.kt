package com.telrofen.welcome_sdk.ui.ekyc

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding

/** The eKYC form: the country chosen (Brazil or the USA) decides the form items shown. */
class EKYCActivity : AppCompatActivity() {

    private lateinit var binding: OnboardSdkActivityEkycBinding
    private var country: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardSdkActivityEkycBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun handleBrazilSelection(binding: OnboardSdkActivityEkycBinding) {
        country = BRAZIL
    }

    fun handleUSASelection(binding: OnboardSdkActivityEkycBinding) {
        country = USA
    }

    /** The form items show once a country is chosen. */
    fun showNecessaryFormItems() {
        binding.formItems.visibility = if (country == null) View.GONE else View.VISIBLE
    }

    private companion object {
        const val BRAZIL = "BR"
        const val USA = "US"
    }
}
