/*
 * Carries a troubleshooting message shown to the user: a title, the message text, a Rule, whether
 * retrying is allowed, and optional help and opt-in links.
 */
package com.cylanix.android.awgeolocation.callbackdata

import com.cylanix.android.awgeolocation.docs.LocationErrorMessage

data class Troubleshooter(val title: String = "",
                          val message: String,
                          val rule: Rule,
                          val retry: Boolean,
                          val helpLink: String = "",
                          val optInLink: String = ""
) {
    /**
     * Builds the message from a LocationErrorMessage: missing text and links become empty strings,
     * and retry is true only when the source value is exactly true, so a null counts as false.
     */
    constructor(title: String, errorMessage: LocationErrorMessage) : this(
        title = title,
        message = errorMessage.message ?: "",
        rule = Rule.fromString(errorMessage.rule),
        retry = errorMessage.retry == true,
        helpLink = errorMessage.helpLink ?: "",
        optInLink = errorMessage.optInLink ?: ""
    )

    /**
     * Wraps each string field in single quotes, so empty values print as ''.
     */
    override fun toString(): String {
        return "Troubleshooter(title='$title', message='$message', rule='$rule', retry=$retry, helpLink='$helpLink', optInLink='$optInLink')"
    }
}
