/*
 * Bundles domain, auth token, environment and optional version into one app configuration.
 */
package com.cylanix.coremodules.config.contract

data class Config(
    val appDomain:AppDomain,
    val clientAuthToken: String,
    val environment: Environment,
    val version: String?
)
