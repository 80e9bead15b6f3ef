package com.cylanix.core.libs.accountsession.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
    private val simpleDateFormatter: SimpleDateFormat by lazy {
        // Parses HTTP-style dates such as "Tue, 15 Nov 1994 08:12:31 GMT", using the US
        // locale.
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
    }

    fun parse(raw: String?): Date? {
        if (raw.isNullOrBlank()) {
            return null
        }

        // Text that does not match the pattern gives null instead of throwing.
        return runCatching { simpleDateFormatter.parse(raw) }.getOrNull()
    }
}
