/*
 * A single shared instance with no data, separate in type from the plain denial object.
 */
package com.cylanix.sportsbook.events

object LocationPermissionsDeniedPermanently
