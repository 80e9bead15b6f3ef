/*
 * Turns a raw bridge payload into a RefreshableSession by reading sessionId, authToken and
 * loginToken from its nested "session" object.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

internal object NewSessionPayload {

    /**
     * Parses a new session payload; returns null when it is blank or malformed.
     */
    fun parse(raw: String?): RefreshableSession? {
        if (raw.isNullOrBlank()) return null
        // Invalid JSON or a missing sessionId, authToken or loginToken throws inside runCatching
        // and becomes null, so no partly filled session is ever returned.
        return runCatching {
            JSONObject(raw).optional { getJSONObject("session") }?.let { json ->
                RefreshableSession(
                    sessionId = json.getString("sessionId"),
                    authToken = Token(json.getString("authToken")),
                    loginToken = Token(json.getString("loginToken"))
                )
            }
        }.getOrNull()
    }
}
