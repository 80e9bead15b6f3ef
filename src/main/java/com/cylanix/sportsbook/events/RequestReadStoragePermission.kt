/*
 * A field-less singleton; every reference is the same instance.
 */
package com.cylanix.sportsbook.events

object RequestReadStoragePermission
