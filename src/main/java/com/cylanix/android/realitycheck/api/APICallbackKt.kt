package com.cylanix.android.realitycheck.api

import retrofit2.Response

/** Returns true if the response was successful AND the body was not null. */
internal fun <T> Response<T>.isSuccessfulWithBody() = this.isSuccessful && this.body() != null
