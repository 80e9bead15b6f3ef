package com.cylanix.android.realitycheck.api

interface IRetrofitWrapper {
    fun <T> create(service: Class<T>): T
    fun resetBaseUrl(baseUrl: String)
}
