/*
 * Bus event that starts periodic location updates; it carries no data.
 */
package com.cylanix.sportsbook.location

object LocationGetUpdateEvent
