package com.telrofen.welcome_sdk.ui.id_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** ID-info step: the user reviews and edits the ID's data; Continue sends it and publishes it on idInfoBus. */
class IdInfoActivity : BaseActivity(), IdInfoContract.View {

    override val screenName = ScreenName.ID_INFO
    override val module = Modules.ID_INFO

    internal var idInfoModel = IdInfoModel()

    private lateinit var binding: OnboardSdkActivityIdInfoBinding
    private lateinit var presenter: IdInfoContract.Presenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = IdInfoPresenter_Factory.newInstance(this, repo)
        listOf(binding.fullNameInput, binding.addressInput, binding.sexInput, binding.documentNumberInput)
            .forEach { it.addTextChangedListener(ValidateAfterTextWatcher(this)) }
        binding.OverlayImagePainter.setOnClickListener { pickDate(BirthDateListener(binding, this)) }
        binding.dispatchDisplayHint.setOnClickListener { pickDate(ExpiryDateListener(binding, this)) }
        binding.continueButton.setOnClickListener {
            idInfoModel = idInfoModel.copy(
                fullName = binding.fullNameInput.text.toString().trim(),
                address = binding.addressInput.text.toString().trim(),
                sex = binding.sexInput.text.toString().trim(),
                documentNumber = binding.documentNumberInput.text.toString().trim(),
            )
            presenter.addOcrData(idInfoModel, intent.getBooleanExtra(EXTRA_SECOND_ID, false))
        }
        validateFields()
    }

    /** Continue needs the name and the document number. */
    internal fun validateFields() {
        binding.continueButton.isEnabled =
            binding.fullNameInput.text.isNotBlank() && binding.documentNumberInput.text.isNotBlank()
    }

    internal fun parseMillisecondsToDate(milliseconds: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = UTC }.format(Date(milliseconds))

    private fun pickDate(onPicked: (Long) -> Unit) {
        val today = Calendar.getInstance(UTC)
        DatePickerDialog(this, { _, year, month, day ->
            onPicked(Calendar.getInstance(UTC).apply { clear(); set(year, month, day) }.timeInMillis)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun showError() {
        Toast.makeText(this, R.string.onboard_sdk_id_info_error, Toast.LENGTH_LONG).show()
    }

    override fun safeOnDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        private const val EXTRA_SECOND_ID = "onboard_sdk_id_info_second_id"
        private val UTC = TimeZone.getTimeZone("UTC")

        @JvmStatic
        fun start(context: Context, isSecondId: Boolean) {
            context.startActivity(Intent(context, IdInfoActivity::class.java).putExtra(EXTRA_SECOND_ID, isSecondId))
        }
    }
}
