/*
 * A field-less singleton object whose only information is its type.
 */
package com.cylanix.sportsbook.events

object LocationPermissionRejectionEvent
