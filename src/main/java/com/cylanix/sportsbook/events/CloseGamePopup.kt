package com.cylanix.sportsbook.events

object CloseGamePopup
