/*
 * Carries an optional latitude and longitude; either may be null independently of the other.
 */
package com.cylanix.sportsbook.events

data class SoftLocationResult(val lat: Double?, val lon: Double?)
