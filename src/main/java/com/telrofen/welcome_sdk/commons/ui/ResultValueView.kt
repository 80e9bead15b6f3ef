package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus

/** One row of the results page: a value and the icon of its status. */
class ResultValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val valueText = TextView(context)
    private val statusIcon = ImageView(context)

    init {
        orientation = HORIZONTAL
        addView(valueText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(statusIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setValue(value: Pair<String, ResultsStatus>) {
        valueText.text = value.first
        statusIcon.setImageResource(
            if (value.second == ResultsStatus.OK) R.drawable.onboard_sdk_results_status_ok else R.drawable.onboard_sdk_results_status_fail
        )
    }
}
