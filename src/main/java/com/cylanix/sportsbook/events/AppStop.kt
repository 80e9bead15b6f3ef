package com.cylanix.sportsbook.events

object AppStop
