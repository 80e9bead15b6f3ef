package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.R

/** The face match as the results page shows it: the overall score with its status, and whether the user already exists. */
class FacialRecognitionResults(
    val overallScoreAndResultStatus: Pair<String, ResultsStatus>?,
    val isExistingUser: Boolean,
) : java.io.Serializable {
    val overallScore: String?
        get() = overallScoreAndResultStatus?.first

    val overallStatusIsPositive: Boolean
        get() = overallScoreAndResultStatus?.second == ResultsStatus.OK

    val overallStatusIconResId: Int
        get() = if (overallStatusIsPositive) R.drawable.onboard_sdk_results_status_ok else R.drawable.onboard_sdk_results_status_fail

    val overallStatusColorResId: Int
        get() = if (overallStatusIsPositive) R.color.onboard_sdk_results_status_ok else R.color.onboard_sdk_results_status_fail
}
