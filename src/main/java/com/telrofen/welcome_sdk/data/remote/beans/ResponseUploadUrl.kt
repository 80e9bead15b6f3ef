package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Pre-signed URL the AE signature module uploads its PDF to. */
data class ResponseUploadUrl(val url: String?) {
    companion object {
        fun map(response: ResponseBody): ResponseUploadUrl =
            ResponseUploadUrl(JSONObject(response.string()).optString("url").ifEmpty { null })
    }
}
