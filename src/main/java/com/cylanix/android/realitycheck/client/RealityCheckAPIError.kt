/*
 * Carries what is known about a failed API call, where any of the three fields may be absent.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.AuthStatus
import com.cylanix.android.realitycheck.api.error.ErrorBody

data class RealityCheckAPIError(
        val code: Int?,
        val authStatus: AuthStatus?,
        val error: ErrorBody?)
