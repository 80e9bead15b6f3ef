/*
 * Models the target server as one of three kinds, each deriving a host string and reporting its
 * own validity. Prod is fixed and always valid, Devstack builds its host from a name, and Custom
 * takes its host from a user-supplied URL. Equality and hashing use only host, so different kinds
 * with the same host compare equal.
 */
package com.cylanix.android.realitycheck.api

sealed class Environment(val host: String) {
    object Prod : Environment("https://api.betting-platform.example/") {
        override val isValid: Boolean
            get() = true
    }
    class Devstack(private val devstackName: String) : Environment("https://devstack-$devstackName-api.internal-dev.example/") {
        /**
         * Regex.matches needs the whole name to fit: a lowercase letter or digit, then at least
         * one word character. So "ab1" passes, while "a" or "Ab" fails.
         */
        override val isValid: Boolean
            get() = !devstackName.isBlank() && Regex("([a-z0-9])\\w+").matches(devstackName)
    }
    class Custom(private val customUrl: String) : Environment(extractHost(customUrl)) {
        private val scheme: String? = if("://" in customUrl) (customUrl.split("://", limit = 2))[0]
                                                        else null
        private val domain: String? = if("://" in customUrl) (customUrl.split("://", limit = 2))[1].split("/", limit = 2)[0]
                                                        else null

        override val isValid: Boolean
            get() = !scheme.isNullOrEmpty() && !domain.isNullOrEmpty() && "." in domain

        companion object {
            fun extractHost(url: String): String {
                val splitted = url.split("://", limit = 2)
                var scheme    = if("://" in url) splitted[0] else ""
                scheme += "://"
                // Without "://", scheme is empty, so "host/path" yields "://host". Otherwise, the
                // text up to the first slash after the scheme is kept.
                val domain = if(splitted.size == 2) splitted[1].split("/", limit = 2)[0]
                            else url.split("/", limit = 2)[0]
                return scheme + domain
            }
        }
    }

    internal abstract val isValid: Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Environment) return false

        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        return host.hashCode()
    }

    override fun toString(): String {
        return "Environment(host='$host')"
    }


}
