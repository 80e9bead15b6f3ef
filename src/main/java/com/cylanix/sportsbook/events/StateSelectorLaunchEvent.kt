/*
 * A stateless singleton with no fields; it conveys nothing beyond its type.
 */
package com.cylanix.sportsbook.events

object StateSelectorLaunchEvent
