/*
 * A stateless singleton; equality and hashing fall back to identity since there is one instance.
 */
package com.cylanix.sportsbook.events

object LaunchLocationServiceSettingsResultEvent
