package com.cylanix.sportsbook.core.api.retrofit

import retrofit2.Retrofit

class SportsbookRetrofitWrapper(private val retrofit: Retrofit) : RetrofitWrapper {
    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}
