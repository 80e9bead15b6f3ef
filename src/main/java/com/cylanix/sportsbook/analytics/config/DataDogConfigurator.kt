package com.cylanix.sportsbook.analytics.config

data class DataDogConfigurator(
    val clientToken: String,
    val environment: String,
    val applicationId: String,
    val serviceName: String
)
