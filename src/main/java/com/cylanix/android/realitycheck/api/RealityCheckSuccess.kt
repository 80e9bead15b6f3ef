/*
 * Pairs a fetched document with a first-request-after-login flag.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.usecase.RealityCheckDoc

public data class RealityCheckSuccess(
    val doc: RealityCheckDoc,
    val firstRequestAfterLogin: Boolean
)
