/*
 * Turns a raw prior-session response body into a PriorSession, returning null for a blank body or
 * a missing or blank created_date.
 */
package com.cylanix.core.libs.accountsession.network.priorsession

import com.cylanix.core.libs.accountsession.contract.PriorSession
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

internal object GetPriorSessionResponse {
    fun parse(raw: String?): PriorSession? {
        if (raw.isNullOrBlank()) return null
        return try {
            val createdDate = JSONObject(raw)
                .optional { getStringOrNull("created_date") }
                .takeIf { !it.isNullOrBlank() }
            createdDate?.let(::PriorSession)
        } catch (e: Throwable) {
            null
        }
    }
}
