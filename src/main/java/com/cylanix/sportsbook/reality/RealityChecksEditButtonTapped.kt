package com.cylanix.sportsbook.reality

object RealityChecksEditButtonTapped
