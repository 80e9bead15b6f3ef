/*
 * Birth date callback: it takes a date in epoch milliseconds, shows it formatted and saves it on
 * the activity's model.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding

internal class BirthDateListener(
    private val binding: OnboardSdkActivityIdInfoBinding,
    private val activity: IdInfoActivity,
) : (Long) -> Unit {

    override fun invoke(date: Long) {
        binding.OverlayImagePainter.text = activity.parseMillisecondsToDate(date)
        // The model keeps the raw millisecond count as text, not the formatted string shown to the
        // user.
        activity.idInfoModel = activity.idInfoModel.copy(birthDate = date.toString())
    }
}
