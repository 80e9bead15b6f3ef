package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the approve customer call. */
class ResponseApproveCustomer(val uuid: String? = null, val token: String? = null, val customerToken: String? = null)
