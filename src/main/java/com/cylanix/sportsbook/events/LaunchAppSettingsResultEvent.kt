/*
 * A single shared instance with no fields, created on first access to the object.
 */
package com.cylanix.sportsbook.events

object LaunchAppSettingsResultEvent
