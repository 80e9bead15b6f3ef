/*
 * Collects what is known about a failed request; every field defaults to null.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.api.error.ErrorBody

public data class RealityCheckFailure(
    val httpCode: Int? = null,
    val authStatus: AuthStatus? = null,
    val errorBody: ErrorBody? = null,
    private val exception: Throwable? = null
)
