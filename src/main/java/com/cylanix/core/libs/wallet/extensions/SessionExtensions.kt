package com.cylanix.core.libs.wallet.extensions

import com.cylanix.android.awwebview.types.SessionData
import com.cylanix.core.libs.account.contract.ISession

/**
 * The id is always null; only token, sessionId and created come from the session. The token goes
 * in loginToken, which the web view sends as its X-Auth-Token cookie.
 */
fun ISession.toSessionData() =
    SessionData(
        loginToken = this.token,
        sessionId = this.sessionId,
        id = null,
        dateCreated = this.created
    )
