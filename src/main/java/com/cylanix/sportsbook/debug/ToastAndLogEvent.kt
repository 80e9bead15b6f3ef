package com.cylanix.sportsbook.debug

data class ToastAndLogEvent(val message: String)
