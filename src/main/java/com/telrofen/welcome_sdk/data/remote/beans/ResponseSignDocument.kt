package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Answer of the AE signature call. */
data class ResponseSignDocument(val success: Boolean) {
    companion object {
        fun map(response: ResponseBody): ResponseSignDocument =
            ResponseSignDocument(JSONObject(response.string()).optBoolean("success"))
    }
}
