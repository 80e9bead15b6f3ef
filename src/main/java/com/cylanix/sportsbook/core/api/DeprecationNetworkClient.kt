package com.cylanix.sportsbook.core.api

/** Asks the client API whether this app version is still supported; the answer is posted on the bus. */
interface DeprecationNetworkClient {
    fun getDeprecation()
}
