package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.android.core.GenericBase

/** A successful response's body, posted for the subscribers of its class. */
class OnSuccessfulResponse<T>(val body: T, clazz: Class<T>) : GenericBase<T>(clazz)
