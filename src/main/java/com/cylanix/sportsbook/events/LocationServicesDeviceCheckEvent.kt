/*
 * A field-less singleton object, so every use refers to one and the same instance.
 */
package com.cylanix.sportsbook.events

object LocationServicesDeviceCheckEvent
