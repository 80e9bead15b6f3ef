package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the generate interview code call. */
class ResponseGenerateInterviewCode(val interviewCode: String? = null)
