/*
 * Hands out increasing integer codes starting at 1, one per next() call.
 */
package com.cylanix.sportsbook.core.config

object RequestCodes {
    private var next = 0

    fun next() = ++next
}
