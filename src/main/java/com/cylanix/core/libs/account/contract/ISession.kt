package com.cylanix.core.libs.account.contract

import java.util.Date

/**
 * ISessionManager returns ISession?, so callers must handle null.
 */
interface ISession {
    val token: String
    val sessionId: String
    val expires: Date
    val created: Date
}
