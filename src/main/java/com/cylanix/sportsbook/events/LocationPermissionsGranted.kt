/*
 * A stateless singleton; matching code can test it with a type or identity check.
 */
package com.cylanix.sportsbook.events

object LocationPermissionsGranted
