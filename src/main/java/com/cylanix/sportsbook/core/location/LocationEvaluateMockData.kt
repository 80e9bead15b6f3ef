package com.cylanix.sportsbook.core.location

/** A mocked fix (from the mock_state_list pref), used in place of the device's. */
data class LocationEvaluateMockData(val lat: Double, val lon: Double)
