package com.cylanix.android.realitycheck.api

interface IAPIClient {
    fun getRealityCheck(userID: String, userAuthToken: String, firstRequestAfterLogin: Boolean)
}
