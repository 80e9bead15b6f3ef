package com.cylanix.android.realitycheck.api

import okhttp3.Response

interface IAuthStatusChecker {
    fun checkResponseAuthStatus(response: Response?): AuthStatus
}
