/*
 * Converts the core config contract's app domain, environment and country values into the web-view
 * library's AW types, and reads a few environment-specific strings from a Config. Most mappings
 * are `when` expressions without an else branch, so adding a new AppDomain, CasinoBrand,
 * Environment or Country case stops this file compiling until a branch is added. The exception is
 * Environment.awCountry, which quietly maps unlisted environments to US.
 */
package com.cylanix.core.libs.wallet.extensions

import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

/**
 * Casino is the only domain split further, by brand. For example, a Casino domain with brand
 * Stardust maps to AWAppDomain.StardustCasino.
 */
val Config.awAppDomain: AWAppDomain
    get() =
        when (this.appDomain) {
            is AppDomain.Sportsbook -> AWAppDomain.Sportsbook
            is AppDomain.Casino -> when (this.appDomain.brand) {
                CasinoBrand.CylaNix -> AWAppDomain.Casino
                CasinoBrand.Stardust -> AWAppDomain.StardustCasino
                CasinoBrand.MoheganSun -> AWAppDomain.MoheganSunCasino
            }
            is AppDomain.SkilledGames -> AWAppDomain.SkilledGames
            is AppDomain.Racing -> AWAppDomain.Racing
            is AppDomain.DFS -> AWAppDomain.DFS
        }

/**
 * Each AppDomain subtype declares its own region, so each one is read separately. The result is
 * null whenever that subtype's region is null.
 */
val Config.region: String?
    get() =
        when (this.appDomain) {
            is AppDomain.Sportsbook -> this.appDomain.region
            is AppDomain.Casino -> this.appDomain.region
            is AppDomain.SkilledGames -> this.appDomain.region
            is AppDomain.Racing -> this.appDomain.region
            is AppDomain.DFS -> this.appDomain.region
        }

/**
 * Only Prod, QA and Cert carry a country here. Any other environment, such as Dev, DevStack or
 * Custom, falls back to AWCountry.US.
 */
val Environment.awCountry: AWCountry
    get() =
        when (this) {
            is Environment.Prod -> this.country.awCountry
            is Environment.QA -> this.country.awCountry
            is Environment.Cert -> this.country.awCountry
            else -> AWCountry.US
        }

val Environment.awEnvironment: AWEnvironment
    get() =
        when (this) {
            is Environment.Prod -> AWEnvironment.Prod
            is Environment.QA -> AWEnvironment.QA
            // Dev is matched by equality rather than an `is` type check, unlike the other
            // branches.
            Environment.Dev -> AWEnvironment.Dev
            is Environment.Cert -> AWEnvironment.Cert
            is Environment.DevStack -> AWEnvironment.DevStack
            is Environment.Custom -> AWEnvironment.Custom
        }

/**
 * This is private and is reached only through Environment.awCountry.
 */
private val Country.awCountry: AWCountry
    get() =
        when (this) {
            Country.CA -> AWCountry.CA
            Country.US -> AWCountry.US
        }

/**
 * This is null unless the environment is Custom. For example, a Prod environment gives null.
 */
val Config.customEnvApi : String?
    get () =
        (this.environment as? Environment.Custom)?.api

val Config.customEnvWeb : String?
    get () =
        (this.environment as? Environment.Custom)?.web

/**
 * This is null unless the environment is DevStack.
 */
val Config.devstackName : String?
    get () =
        (this.environment as? Environment.DevStack)?.name
