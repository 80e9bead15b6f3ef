package com.cylanix.android.realitycheck.api.error

import com.cylanix.android.realitycheck.api.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class ErrorBodyParser : JsonDeserializer<ErrorBody> {
    // json passed must be the root object of the response body.
    // This call looks to see if it contains errors within it.
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ErrorBody? {
        var result: ErrorBody? = null

        if (json == null || json.isJsonNull) {
            return result
        }

        // A root that is not an object throws here, and parse turns that into null. An "errors"
        // array wins, and an array with no usable entry gives null.
        if (json.asJsonObject.has("errors")) {
            // Parse the list directly; asking Gson for ErrorBody here would re-enter this deserializer.
            val errors: ArrayList<Error>? = GsonProvider.instance.fromJson(
                json.asJsonObject["errors"],
                object : TypeToken<ArrayList<Error>>() {}.type
            )
            return errors?.let { ErrorBody(it) }
                ?.let {
                    if (it.getError() != null) it else null
                }
        }

        // Falls back to a nested "error" object, or else reads the root itself as one Error, e.g.
        // {"code":"X"}.
        val errorElement = if (json.asJsonObject.has("error")) {
            json.asJsonObject["error"]
        } else {
            json
        }

        return GsonProvider.instance.fromJson(errorElement, Error::class.java)?.let {
            // An empty Error means the body held no error.
            if (!it.isEmpty) {
                ErrorBody(arrayListOf(it))
            } else {
                null
            }
        }
    }
}
