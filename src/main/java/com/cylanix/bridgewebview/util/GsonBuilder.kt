/*
 * Holds one shared Gson, created on first access and then reused.
 */
package com.cylanix.bridgewebview.util

import com.google.gson.Gson

object GsonBuilder {
    val instance: Gson by lazy {
        Gson()
    }
}
