/*
 * Bus event posted when the user dismisses the deprecation dialog.
 */
package com.cylanix.sportsbook.updates

object DismissDeprecationDialog
