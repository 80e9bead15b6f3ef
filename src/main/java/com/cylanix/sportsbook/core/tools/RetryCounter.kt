/*
 * Counts attempts, and canRetry stays true while the count is below maxAttempts.
 */
package com.cylanix.sportsbook.core.tools

data class RetryCounter(private var retryCount: Int = 0) {

    fun attempt() = retryCount

    fun inc() {
        retryCount++
    }
    fun canRetry(maxAttempts: Int) = retryCount < maxAttempts

    fun reset() {
        retryCount = 0
    }

}
