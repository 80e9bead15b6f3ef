package com.cylanix.sportsbook.events

object ClientAuthFailed
