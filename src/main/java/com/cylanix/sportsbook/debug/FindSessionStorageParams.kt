package com.cylanix.sportsbook.debug

object FindSessionStorageParams
