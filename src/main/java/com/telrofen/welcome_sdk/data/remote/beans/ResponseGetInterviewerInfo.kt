package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the interviewer info call. */
class ResponseGetInterviewerInfo(val name: String? = null)
