package tech.solnovia.sdk

import tech.solnovia.AtomicReference

import logging.LoggerHolder

object DomainService : LoggerHolder() {

    private val options = listOf("solnovia.tech", "xpointapi.com")
    private val currentReference = AtomicReference(options.first())


    private val currentDomain: String
        get() {
            return currentReference.value
        }
    fun replaceHost(url: String): String {
        val domain = currentDomain
        if (url.contains("localhost") || url.endsWith(domain)) {
            return url
        }
        // Keeps everything except the last two labels and appends the current domain. For example,
        // with current domain "xpointapi.com", "api.solnovia.tech" becomes "api.xpointapi.com".
        return url.split(".").dropLast(2).plus(domain).joinToString(".")
    }

    fun switch() {
        // There are only two options, so this always picks the other one, toggling back and forth.
        options.first { it != currentDomain }.also {
            logger.a("Domain switch $it")
            currentReference.value = it
        }
    }
}
