/*
 * Converts the core config and its sealed domain and environment types into plain string-keyed
 * maps. Config.toMap nests the maps produced by AppDomain.toMap and Environment.toMap under
 * "appDomain" and "environment".
 */
package com.cylanix.coremodules.webview.utils

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment

fun Config.toMap(): Map<String, Any?> {
    return buildMap<String, Any?> {
        this["appDomain"] = appDomain.toMap()
        this["environment"] = environment.toMap()
        // The token key is always written, even when the version is absent.
        this["clientAuthToken"] = clientAuthToken
        // A null version leaves the key out entirely rather than storing null.
        version?.let { this["version"] = it }
    }
}

/**
 * The "product" key is always present. Casino and Sportsbook always include a "region" key, which
 * may hold null, while DFS, SkilledGames and Racing include it only when the region is non-null.
 * Note the camel-cased "skilledGames" product value.
 */
fun AppDomain.toMap(): Map<String, String?> {
    return when (this) {
        is AppDomain.Casino -> mapOf(
            "product" to "casino",
            "region" to region,
            "brand" to when (brand) {
                CasinoBrand.CylaNix -> "cylanix"
                CasinoBrand.Stardust -> "stardust"
                CasinoBrand.MoheganSun -> "mohegansun"
            },
        )
        is AppDomain.DFS -> {
            buildMap<String, String?> {
                this["product"] = "dfs"
                region?.let{ this["region"] = it }
            }
        }
        is AppDomain.SkilledGames -> {
            buildMap<String, String?> {
                this["product"] = "skilledGames"
                region?.let{ this["region"] = it }
            }
        }
        is AppDomain.Racing -> {
            buildMap<String, String?> {
                this["product"] = "racing"
                region?.let{ this["region"] = it }
            }
        }
        is AppDomain.Sportsbook -> mapOf(
            "product" to "sportsbook",
            "region" to region,
        )
    }
}

/**
 * Every environment maps to a "type" key. DevStack also carries a fixed "name", and Custom adds
 * its "api" and "web" values, which may be null.
 */
fun Environment.toMap(): Map<String, String?> {
    return when (this) {
        is Environment.Prod -> mapOf(
            "type" to "prod",
        )
        is Environment.QA -> mapOf(
            "type" to "qa"
        )
        is Environment.Dev -> mapOf(
            "type" to "dev"
        )
        is Environment.Cert -> mapOf(
            "type" to "cert"
        )
        is Environment.DevStack -> mapOf(
            "type" to "devStack",
            "name" to "stack"
        )
        is Environment.Custom -> mapOf(
            "type" to "custom",
            "api" to api,
            "web" to web,
        )
    }
}
