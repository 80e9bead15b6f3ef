/*
 * Builds one shared Gson that the error parsers in this package use, created only when it is first
 * read.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.api.error.ErrorBody
import com.cylanix.android.realitycheck.api.error.ErrorBodyParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

public class GsonProvider {
    companion object {
        /**
         * By default, lazy initialisation is synchronized, so the builder runs once. These
         * exclusions replace Gson's defaults, so abstract fields are skipped as well as static and
         * transient ones. ErrorBody reads are routed to ErrorBodyParser.
         */
        val instance: Gson by lazy {
            GsonBuilder()
                .excludeFieldsWithModifiers(
                    Modifier.ABSTRACT
                            or Modifier.STATIC
                            or Modifier.TRANSIENT
                )
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'")
                .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
                .create()
        }
    }
}
