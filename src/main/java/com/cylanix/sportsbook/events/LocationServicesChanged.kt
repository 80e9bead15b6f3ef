/*
 * A stateless singleton that carries no detail about what changed.
 */
package com.cylanix.sportsbook.events

object LocationServicesChanged
