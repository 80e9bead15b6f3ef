/*
 * Wraps a JWT string and reads its crt and exp claims, given in seconds, as dates. A token is
 * valid only while its expiry lies more than five seconds ahead.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.accountsession.utils.Clock
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject

data class Token(val jwt: String) {
    /**
     * The payload is decoded on every read, and a malformed token throws IllegalStateException.
     * For example, crt 1000 gives Date(1000000).
     */
    val created: Date get() = decode(this)?.let { Date(TimeUnit.SECONDS.toMillis(JSONObject(it).getLong("crt"))) } ?: throw IllegalStateException()
    val expires: Date get() = decode(this)?.let { Date(TimeUnit.SECONDS.toMillis(JSONObject(it).getLong("exp"))) } ?: throw IllegalStateException()

    fun isValid(): Boolean {
        val now = Clock.getInstance().getNow()
        now.add(Calendar.MILLISECOND, 5_000) // 5 seconds from now
        // Any failure while reading expiry makes the token count as invalid instead of throwing.
        return runCatching { expires.after(now.time) }.getOrDefault(false)
    }
}
