@file:JvmName("TokenKt")

package com.cylanix.core.libs.accountsession.model

import android.util.Base64

/**
 * Returns null unless the JWT has exactly three dot-separated parts; otherwise it returns the
 * middle part, URL-safe Base64 decoded.
 */
internal fun decode(token: Token) = token.jwt.split('.').let { if (it.size != 3) null else String(Base64.decode(it[1].toByteArray(), Base64.URL_SAFE)) }
