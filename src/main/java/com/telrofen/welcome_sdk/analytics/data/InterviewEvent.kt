package com.telrofen.welcome_sdk.analytics.data

/** One event of the interview, sent to the backend alone or in batches. */
data class InterviewEvent(
    val event: String,
    val timestamp: Long = System.currentTimeMillis(),
    val data: Map<String, Any?> = emptyMap(),
)

fun InterviewEvent.toInterviewEventResult(): com.telrofen.welcome_sdk.results.InterviewEventResult =
    com.telrofen.welcome_sdk.results.InterviewEventResult(event, timestamp, data)
