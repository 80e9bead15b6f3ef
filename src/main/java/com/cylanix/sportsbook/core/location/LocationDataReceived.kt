/*
 * Event carrying raw locations, which LocationUseCase routes to real or mock evaluation.
 */
package com.cylanix.sportsbook.core.location

import android.location.Location

data class LocationDataReceived(var locations: List<Location?>)
