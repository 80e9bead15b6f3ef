package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Documents of the AE signature module, signed or not, as name and download URL. */
data class ResponseDocuments(val documents: List<Document>) {
    data class Document(val name: String, val url: String)

    companion object {
        fun map(response: ResponseBody): ResponseDocuments {
            val array = JSONObject(response.string()).optJSONArray("documents")
            val documents = (0 until (array?.length() ?: 0)).map { index ->
                val item = array!!.getJSONObject(index)
                Document(item.optString("name"), item.optString("url"))
            }
            return ResponseDocuments(documents)
        }
    }
}
