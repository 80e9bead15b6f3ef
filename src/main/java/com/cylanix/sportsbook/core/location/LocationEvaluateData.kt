/*
 * Event carrying locations that LocationUseCase filters by age and accuracy.
 */
package com.cylanix.sportsbook.core.location

import android.location.Location

data class LocationEvaluateData(var locations: List<Location?>)
