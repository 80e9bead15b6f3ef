/*
 * Declares a singleton object with no members, so every reference is the same instance.
 */
package com.cylanix.sportsbook.debug

object FindCookiesEvent
