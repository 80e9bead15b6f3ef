/*
 * Event asking for the deprecation dialog; updatePossible defaults to true.
 */
package com.cylanix.sportsbook.updates

data class PromptDeprecatedDialog(val updatePossible: Boolean = true)
