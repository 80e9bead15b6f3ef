/*
 * Bus event asking for the last known location; it carries no data.
 */
package com.cylanix.sportsbook.location

object LocationGetLastKnownEvent
