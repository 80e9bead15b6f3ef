package tech.solnovia.sdk

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// Below are internal extension methods that wraps `ClientConfig`.

internal val ClientConfig?.dataCollectionTimeout: Duration
    get() = (this?.getIntFeature("data-collection-timeout") ?: 12).seconds
