/*
 * Singleton event with no data; receiving it is the whole message.
 */
package com.cylanix.sportsbook.updates

object StartUpdateEvent
