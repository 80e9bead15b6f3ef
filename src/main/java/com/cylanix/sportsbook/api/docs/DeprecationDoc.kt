/*
 * Holds the Gson-deserialized deprecation response, mapping snake_case JSON keys onto properties
 * that only the class can set. It adds value equality over all six fields and a validity check.
 */
package com.cylanix.sportsbook.api.docs

import com.google.gson.annotations.SerializedName

class DeprecationDoc {

    /**
     * This property has no SerializedName, so Gson reads the key "supported" as is. Any missing
     * key leaves its default of false or null.
     */
    var supported: Boolean = false
        private set

    @SerializedName("display_update_message")
    var displayUpdateMessage: Boolean = false
        private set

    @SerializedName("message_text")
    var messageText: String? = null
        private set

    @SerializedName("update_title")
    var updateTitle: String? = null
        private set

    @SerializedName("update_url")
    var updateUrl: String? = null
        private set

    @SerializedName("cancel_title")
    var cancelTitle: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeprecationDoc) return false

        if (supported != other.supported) return false
        if (displayUpdateMessage != other.displayUpdateMessage) return false
        if (messageText != other.messageText) return false
        if (updateTitle != other.updateTitle) return false
        if (updateUrl != other.updateUrl) return false
        if (cancelTitle != other.cancelTitle) return false

        return true
    }

    /**
     * Fields are combined in the same order as equals, with the multiplier 31, so equal docs hash
     * alike. Booleans count as 1 or 0 and null strings count as 0.
     */
    override fun hashCode(): Int {
        var result = if (supported) 1 else 0
        result = 31 * result + if (displayUpdateMessage) 1 else 0
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (updateTitle?.hashCode() ?: 0)
        result = 31 * result + (updateUrl?.hashCode() ?: 0)
        result = 31 * result + (cancelTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * A doc that hides the update message is always valid. When the message is shown, messageText,
     * updateTitle and updateUrl must be non-null, and cancelTitle is required only if supported is
     * true. For example, displayUpdateMessage=true with supported=false and cancelTitle=null
     * passes when the other three are set.
     */
    fun isValid(): Boolean {

        val messageOk = messageText != null && updateTitle != null && updateUrl != null
        val cancelOk = if (supported) cancelTitle != null else true
        return when (displayUpdateMessage) {
            true -> messageOk && cancelOk
            false -> true
        }
    }

    override fun toString(): String {
        return "DeprecationDoc(supported=$supported, displayUpdateMessage=$displayUpdateMessage, messageText=$messageText, updateTitle=$updateTitle, updateUrl=$updateUrl, cancelTitle=$cancelTitle)"
    }
}
