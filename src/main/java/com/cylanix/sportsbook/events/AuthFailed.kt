package com.cylanix.sportsbook.events

object AuthFailed
