/*
 * A single shared instance with no data, created on first access to the object.
 */
package com.cylanix.sportsbook.events

object RequestLocationPermissions
