package com.telrofen.welcome_sdk.results

/** An interview event, handed to the host app. */
class InterviewEventResult(val event: String, val timestamp: Long, val data: Map<String, Any?>)
