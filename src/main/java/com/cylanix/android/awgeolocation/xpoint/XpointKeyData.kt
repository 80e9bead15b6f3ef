/*
 * Gson model of the key endpoint's JSON response carrying the client key.
 */
package com.cylanix.android.awgeolocation.xpoint

import com.google.gson.annotations.SerializedName

internal data class XpointKeyData(
    @SerializedName("xpoint-client-key") val xpointKey: String,
)
