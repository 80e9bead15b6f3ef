package com.cylanix.sportsbook.events

object UserAuthFailed
