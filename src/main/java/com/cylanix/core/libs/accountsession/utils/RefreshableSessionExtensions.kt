/*
 * Builds a one-line log summary of a session's timestamps that shows only the first five
 * characters of each token's jwt, and prints null for a token that cannot be read.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.RefreshableSession

internal fun RefreshableSession.getSummary(preamble: String?): String {
    return StringBuilder()
        .append(preamble)
        .append(" Expires: $expires")
        .append(" Created: $created")
        .append(" Server Created: $serverCreated")
        .append(" Login Token: ${runCatching { loginToken.jwt.take(5) }.getOrNull()}")
        .append(" Auth Token: ${runCatching { authToken.jwt.take(5) }.getOrNull()}")
        .toString()
}
