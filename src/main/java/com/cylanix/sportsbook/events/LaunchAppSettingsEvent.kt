/*
 * A stateless singleton object; receivers can only test its type or identity, not read fields.
 */
package com.cylanix.sportsbook.events

object LaunchAppSettingsEvent
