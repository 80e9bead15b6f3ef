package com.cylanix.sportsbook.debug

object FindLocalStorageParams
