/*
 * Declares network helpers: online check, URL validation and building a string from a Uri.
 */
package com.cylanix.sportsbook.core.connectivity

import android.net.Uri

interface NetworkUtil {
    fun isOnline(): Boolean
    fun isValidUrl(url: String?): Boolean
    fun urlBuilder(data: Uri?): String
}
