package com.cylanix.sportsbook.events

object AppStart
