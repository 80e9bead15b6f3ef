/*
 * A stateless singleton, distinct in type from the permanent-denial object.
 */
package com.cylanix.sportsbook.events

object LocationPermissionsDenied
