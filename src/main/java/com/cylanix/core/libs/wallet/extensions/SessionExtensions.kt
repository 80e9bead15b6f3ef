package com.cylanix.core.libs.wallet.extensions

import com.cylanix.android.awwebview.types.SessionData
import com.cylanix.core.libs.account.contract.ISession

/**
 * The third argument is always null; only token, id and created come from the session.
 */
fun ISession.toSessionData() =
    SessionData(
        sessionToken = this.token,
        sessionId = this.sessionId,
        null,
        created = this.created
    )
