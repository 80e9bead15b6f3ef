package com.cylanix.sportsbook.events

object CloseGameTimer
