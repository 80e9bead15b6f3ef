package com.cylanix.core.libs.apiidentities

import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import java.net.URI

/**
 * Gets the api domain for a particular [Environment]
 */
internal fun Environment.getDomain(): String = when (this) {
    Environment.Dev -> "devstack-igtdev8-api.use1.dev.us.company-box.example"
    is Environment.DevStack -> "devstack-%s-api.use1.dev.us.company-box.example".format(name)
    is Environment.Cert -> when (country) {
        Country.CA -> "api.cert.canada.company-dev.example"
        Country.US -> "api.cert.company-dev.example"
    }
    is Environment.QA -> when (country) {
        Country.CA -> "api.qa.canada.company-dev.example"
        Country.US -> "api.qa.company-dev.example"
    }
    is Environment.Prod -> when (country) {
        Country.CA -> "api.company-ca.example"
        Country.US -> "api.company.example"
    }
    is Environment.Custom -> {
        // A malformed api string makes URI throw here, and a missing host becomes an empty string.
        val uri = URI(api)
        val host = uri.host ?: ""
        // Port -1 means the api string gave no port, so only an explicitly written port is
        // appended as host:port.
        if (uri.port == -1) {
            host
        } else {
            "$host:${uri.port}"
        }
    }
}

internal fun Environment.getPathPrefix(): String? = when (this) {
    is Environment.Custom -> URI(api).path
    else -> null
}

internal fun Environment.getScheme(): String = when (this) {
    Environment.Dev,
    is Environment.Prod,
    is Environment.Cert,
    is Environment.QA -> "https"
    is Environment.DevStack -> "http"
    is Environment.Custom -> URI(api).scheme ?: ""
}
