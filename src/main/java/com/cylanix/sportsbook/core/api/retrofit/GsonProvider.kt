package com.cylanix.sportsbook.core.api.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

/** The app's Gson: the simple one for plain maps, the full one for the client API's documents. */
class GsonProvider {
    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'"

        @JvmStatic
        val simpleGsonInstance: Gson by lazy { GsonBuilder().create() }

        @JvmStatic
        val fullGsonInstance: Gson by lazy {
            GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.ABSTRACT, Modifier.STATIC, Modifier.TRANSIENT)
                .setDateFormat(DATE_FORMAT)
                .create()
        }
    }
}
