package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.google.gson.annotations.SerializedName

/**
 * Data class to represent location error messages
 *
 * @param title Title of Error message e.g. Failed to verify location
 * @param message Text body of the message
 * @param rule Human word wrapped vendor error code e.g. Proxy Busters
 * @param retry Marker for a retry approach
 * @param helpLink Link to help details
 * @param optInLink Link for adding option in details
 */
data class LocationErrorMessage(
    /**
     * Title of Error message e.g. Failed to verify location
     */
    val title: String? = null,
    /**
     * Text body of the message
     */
    val message: String? = null,
    /**
     * Human word wrapped vendor error code e.g. Proxy Busters
     */
    val rule: String? = null,
    /**
     * Marker for a retry approach
     */
    val retry: Boolean? = null,
    /**
     * Link to help details
     */
    @SerializedName("help")
    val helpLink: String? = null,
    /**
     * Link for adding option in details
     */
    @SerializedName("opt_in")
    val optInLink: String? = null
) {
    fun isEmpty() = !message.isNotNullOrBlank()
}
