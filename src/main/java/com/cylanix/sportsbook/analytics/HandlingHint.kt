/*
 * Labels for analytics calls; `x and y` builds an EnumSet of both.
 */
package com.cylanix.sportsbook.analytics

import java.util.EnumSet

enum class HandlingHint {
    DIAGNOSTIC, MARKETING, DATADOG, BRAZE, FIREBASE;

    infix fun and(other: HandlingHint): EnumSet<HandlingHint> {
        return EnumSet.of(this, other)
    }
}
