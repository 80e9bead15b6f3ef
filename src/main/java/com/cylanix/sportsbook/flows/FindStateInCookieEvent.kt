/*
 * Marker event that makes StateUseCase read the region cookie into the state store.
 */
package com.cylanix.sportsbook.flows

object FindStateInCookieEvent
