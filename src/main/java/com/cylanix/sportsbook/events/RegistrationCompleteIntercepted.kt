/*
 * A stateless singleton with no fields, so it carries no registration details.
 */
package com.cylanix.sportsbook.events

object RegistrationCompleteIntercepted
