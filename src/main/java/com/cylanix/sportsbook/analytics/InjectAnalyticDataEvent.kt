package com.cylanix.sportsbook.analytics

/**
 * Posted when a page starts loading, so the analytics data is written into its session storage.
 */
object InjectAnalyticDataEvent
