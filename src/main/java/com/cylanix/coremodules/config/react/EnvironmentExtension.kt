/*
 * Converts Environment values to and from bridge maps keyed by "type", writing "country", "name",
 * "api" and "web" only for the variants that hold them.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

/**
 * Any value other than "ca", including null or "CA", falls back to Country.US.
 */
private fun String?.toCountry() = if (this == "ca") Country.CA else Country.US

/**
 * A missing or unknown "type" yields null; devStack needs "name" and custom needs both "api" and
 * "web", otherwise the !! throws.
 */
internal fun ReadableMap.toEnvironment(): Environment? =
    when (getString("type")) {
        "prod" -> Environment.Prod(getString("country").toCountry())
        "qa" -> Environment.QA(getString("country").toCountry())
        "dev" -> Environment.Dev
        "devStack" -> Environment.DevStack(getString("name")!!)
        "custom" -> Environment.Custom(getString("api")!!, getString("web")!!)
        "cert" -> Environment.Cert(getString("country").toCountry())
        else -> null
    }

private fun Country.toReactString() =
    when (this) {
        Country.US -> "us"
        Country.CA -> "ca"
    }

fun Environment.toWritableMap(argumentsWrapper: IArgumentsWrapper): WritableMap {
    val map = argumentsWrapper.createMap()

    // These start null and only the matching branch sets them, so the puts below emit just that
    // variant's keys; e.g. Dev gives only {type: "dev"}.
    var type = ""
    var country: String? = null
    var name: String? = null
    var api: String? = null
    var web: String? = null

    when (this) {
        is Environment.Prod -> {
            type = "prod"
            country = this.country.toReactString()
        }
        is Environment.QA -> {
            type = "qa"
            country = this.country.toReactString()
        }
        is Environment.Cert -> {
            type = "cert"
            country = this.country.toReactString()
        }
        is Environment.Dev -> type = "dev"
        is Environment.DevStack -> {
            type = "devStack"
            name = this.name
        }
        is Environment.Custom -> {
            type = "custom"
            api = this.api
            web = this.web
        }
    }

    map.putString("type", type)
    country?.let { map.putString("country", it) }
    name?.let { map.putString("name", it) }
    api?.let { map.putString("api", it) }
    web?.let { map.putString("web", it) }

    return map
}
