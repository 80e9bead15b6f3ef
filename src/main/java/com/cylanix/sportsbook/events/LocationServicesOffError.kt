/*
 * A stateless singleton; it carries no error message or cause.
 */
package com.cylanix.sportsbook.events

object LocationServicesOffError
