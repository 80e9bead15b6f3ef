package com.cylanix.sportsbook.events

object OnRefreshContent
