/*
 * Declares a stateless singleton object with no members of its own.
 */
package com.cylanix.sportsbook.core.api.tools

object RetryConnectEvent
