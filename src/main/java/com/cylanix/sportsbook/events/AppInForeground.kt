package com.cylanix.sportsbook.events

object AppInForeground
