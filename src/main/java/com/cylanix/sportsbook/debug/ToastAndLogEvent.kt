package com.cylanix.sportsbook.debug

object ToastAndLogEvent
