/*
 * Holds the starting appId, appIds keyed by environment class, and a fallback.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

data class Configuration(
  val mappings: Map<Class<out Environment>, String>,
  val startWith: String,
  val fallback: String
)
