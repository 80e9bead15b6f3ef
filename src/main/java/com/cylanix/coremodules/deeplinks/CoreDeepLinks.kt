/*
 * Routes links to handlers registered per path under one host. setHost must run before handleLink
 * can match anything, handleLink passes the handler the link minus the matched host-plus-path, and
 * initialize publishes the instance through the IoC container as ICoreDeepLinks.
 */
package com.cylanix.coremodules.deeplinks

import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CoreDeepLinks(
    private val coreIoC: ICoreIoC
): ICoreDeepLinks, ICoreDeepLinksOwner {

    /**
     * Insertion-ordered, so the earliest registered match wins when a link contains several.
     */
    private var paths: MutableMap<String, (String) -> Deferred<Boolean>> = mutableMapOf()
    private var host: String? = null

    /**
     * Null while host is unset or when no host-plus-path occurs anywhere in the link.
     */
    private fun getPath(link: String): Pair<String, (String) -> Deferred<Boolean>>? {
        return host?.let { safeHost ->
            paths.entries.firstOrNull { link.contains("$safeHost${it.key}") }
                ?.let { Pair("$safeHost${it.key}", it.value) }
        }
    }

    private fun String.normalizedPath(): String {
        return this.trim().trim(*charArrayOf())
    }


    companion object {
        val instance: CoreDeepLinks by lazy { CoreDeepLinks(CoreIoC.instance) }
    }
    override fun register(path: String, handler: (String) -> Deferred<Boolean>) {
        // An empty path is rejected once anything is registered, and if registered first it blocks
        // every later path; any overlap throws IllegalStateException.
        val normalized = path.normalizedPath()
        // A new path may neither contain nor be contained in an already registered one
        check(paths.keys.none { it.contains(normalized) || normalized.contains(it) }) {
            "Attempting to register path with competing scopes."
        }
        paths[normalized] = handler

    }

    override fun handleLink(link: String): Deferred<Boolean> {
        return getPath(link)?.let {
            val safeLink = link.replace(it.first, "")
                .trim(*charArrayOf())
            it.second(safeLink)
        } ?: CompletableDeferred(false)
    }

    override fun getHost(): String? {
        return host
    }

    override fun setHost(host: String) {
        this.host = host
    }

    override fun initialize() {
        try {
            coreIoC.register(ICoreDeepLinks::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException(
                "CoreDeeplinks already initialized and registered. Please only call initialize once"
            )
        }
    }
}
