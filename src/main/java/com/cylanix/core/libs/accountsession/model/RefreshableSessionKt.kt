@file:JvmName("RefreshableSessionKt")

package com.cylanix.core.libs.accountsession.model

/**
 * A session counts as valid while its auth token is valid, regardless of the login token.
 */
fun RefreshableSession.isValid() = authToken.isValid()
