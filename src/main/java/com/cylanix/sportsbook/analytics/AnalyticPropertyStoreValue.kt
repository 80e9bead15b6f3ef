package com.cylanix.sportsbook.analytics

/**
 * A data class that is stored in the global properties list in order to preserve hint information
 * along with a generic value
 */
data class AnalyticPropertyStoreValue(val hints: Set<HandlingHint>, val value: Any?)
