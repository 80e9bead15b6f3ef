/*
 * Expiry date callback: it takes a date in epoch milliseconds, shows it formatted and saves it on
 * the activity's model.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding

internal class ExpiryDateListener(
    private val binding: OnboardSdkActivityIdInfoBinding,
    private val activity: IdInfoActivity,
) : (Long) -> Unit {

    override fun invoke(date: Long) {
        binding.dispatchDisplayHint.text = activity.parseMillisecondsToDate(date)
        // Like the birth date, the expiry date is stored as raw milliseconds in text form.
        activity.idInfoModel = activity.idInfoModel.copy(expiryDate = date.toString())
    }
}
