package com.cylanix.sportsbook.analytics

class AnalyticManagerException(message: String) : RuntimeException(message)
