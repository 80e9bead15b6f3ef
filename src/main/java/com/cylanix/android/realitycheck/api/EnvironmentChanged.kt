package com.cylanix.android.realitycheck.api

/** An event that notifies clients of an environment changed. */
data class EnvironmentChanged(val environment: Environment)
