package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the queue position call. */
class ResponseGetCustomerQueuePosition(val position: Int = -1)
