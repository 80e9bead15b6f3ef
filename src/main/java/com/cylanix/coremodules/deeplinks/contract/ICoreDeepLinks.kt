/*
 * Contract for registering path handlers and reading the host, published through the IoC
 * container.
 */
package com.cylanix.coremodules.deeplinks.contract

import kotlinx.coroutines.Deferred

interface ICoreDeepLinks {
    fun register(path: String, handler: (String) -> Deferred<Boolean>)
    fun getHost(): String?
}
