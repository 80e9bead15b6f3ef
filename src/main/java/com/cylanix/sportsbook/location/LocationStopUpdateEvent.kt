/*
 * Bus event that stops periodic location updates; it carries no data.
 */
package com.cylanix.sportsbook.location

object LocationStopUpdateEvent
