package com.cylanix.sportsbook.core.api.retrofit

interface RetrofitWrapper {
    fun <T> create(service: Class<T>): T
}
