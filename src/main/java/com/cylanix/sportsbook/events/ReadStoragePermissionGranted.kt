/*
 * A field-less singleton whose only information is its type.
 */
package com.cylanix.sportsbook.events

object ReadStoragePermissionGranted
