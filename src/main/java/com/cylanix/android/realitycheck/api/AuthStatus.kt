package com.cylanix.android.realitycheck.api

// The app's AuthStatus, the same four values.
typealias AuthStatus = com.cylanix.sportsbook.core.config.AuthStatus
