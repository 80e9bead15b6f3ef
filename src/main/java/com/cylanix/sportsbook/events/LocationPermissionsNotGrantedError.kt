/*
 * A field-less singleton whose one instance is created on first access to it.
 */
package com.cylanix.sportsbook.events

object LocationPermissionsNotGrantedError
