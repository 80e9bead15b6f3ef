/*
 * Declares event logging, with or without a mutable property map, and user identification with
 * four optional identifiers.
 */
package com.cylanix.sportsbook.analytics.wrappers

interface ISegmentWrapper {
    fun log(message: String)
    fun log(message: String, properties: MutableMap<String, Any?>)
    fun setUserInfo(userId: String? = null, userName: String? = null, appsflyerId: String? = null, advertiserId: String? = null)
}
