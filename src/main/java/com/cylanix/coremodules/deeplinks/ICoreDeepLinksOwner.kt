/*
 * Native-side control over deep links: setting the host, dispatching a link, and one-time
 * registration.
 */
package com.cylanix.coremodules.deeplinks

import kotlinx.coroutines.Deferred

interface ICoreDeepLinksOwner {
    fun handleLink(
        link: String
    ): Deferred<Boolean>

    fun setHost(host: String)

    fun initialize()

}
