package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the interview events call. */
class ResponseInterviewEventsSingle(val interviewId: String)
