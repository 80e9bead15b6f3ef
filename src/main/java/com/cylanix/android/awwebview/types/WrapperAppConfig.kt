/*
 * Holds the wrapper app's switches and redirect targets as a serializable class. Several
 * properties are mapped to different JSON keys through SerialName, and every property has a
 * default.
 */
package com.cylanix.android.awwebview.types

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
@Keep
data class WrapperAppConfig(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    @SerialName("depositFooterShow") val showDepositFooter: Boolean = true,
    @SerialName("depositPreventNavigationToAccount") val preventNavigationToAccount: Boolean = false,
    val depositHardRedirectEnabled: Boolean = false,
    var postLoginRedirect: String? = null,
    var onDepositSuccessRedirect: String? = null,
    var postFlowRedirect: String? = null
) {
    /**
     * This uses the default Json instance, which leaves out properties that still equal their
     * defaults. For example, if only postLoginRedirect is set, the output holds just that key.
     * Renamed properties use their SerialName keys.
     */
    fun toStringifedJSON(): String = Json.encodeToString(this)
}
