/*
 * Derives the URL pieces a WebView needs (scheme, path prefix, cookie domain and host) from an
 * Environment and an AppDomain. Hosts are assembled as "account.", an optional region, a product
 * prefix and an environment domain. Custom environments instead take their scheme, path and host
 * from their parsed web URL. In Prod, the Stardust and MoheganSun casino brands return fixed
 * domains and skip the prefix.
 */
package com.cylanix.coremodules.webview.config

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.utils.UrlObject

/**
 * DevStack is the only environment served over plain http; a Custom URL with no scheme yields an
 * empty string.
 */
fun Environment.getScheme(): String {
    return when (this) {
        is Environment.Prod -> "https";
        is Environment.QA -> "https";
        is Environment.Cert -> "https";
        is Environment.Dev -> "https";
        is Environment.DevStack -> "http";
        is Environment.Custom -> UrlObject.parse(web).scheme ?: "";
    }
}

/**
 * A path prefix exists only for Custom, and is empty when its URL has no path; every other
 * environment gets null.
 */
fun Environment.getPathPrefix(): String? {
    return when (this) {
        is Environment.Custom -> UrlObject.parse(web).pathComponent ?: "";
        else -> null;
    }
}

fun AppDomain.getCookieDomain(environment: Environment): String {
    // For DevStack the cookie domain drops the product prefix, so it covers the whole stack host;
    // other environments keep it, e.g. ".casino.primary.example" for a US Prod CylaNix casino.
    val specificDomainSubdomain = environment is Environment.DevStack;
    return ".${getDomain(this, environment, !specificDomainSubdomain)}";
}

fun AppDomain.getHost(environment: Environment): String {
    // Custom hosts use the parsed URL host alone, with no "account." or product prefix.
    return if (environment is Environment.Custom) {
        getDomain(environment)
    }
    else {
        val domain = getDomain(this, environment);
        return when (this) {
            is AppDomain.Racing -> "account.${domain}";
            is AppDomain.Casino -> getRegionedHost(domain, region);
            is AppDomain.Sportsbook -> getRegionedHost(domain, region);
            is AppDomain.DFS -> "account.${domain}";
            is AppDomain.SkilledGames -> "account.${domain}";
        }
    }

}

private fun getRegionedHost(domain: String, region: String?): String {
    // A null or empty region gives "account.<domain>"; region "nj" gives "account.nj.<domain>".
    return region.takeIf { !it.isNullOrEmpty() }?.let { "account.${it}.${domain}" } ?: "account.${domain}"
}

private fun getDomain(domain: AppDomain, environment: Environment, buildWithProductPrefix: Boolean = true): String {
    // These fixed domains also bypass buildWithProductPrefix, so cookie domains for these brands
    // carry no prefix either.
    if (domain is AppDomain.Casino && domain.brand == CasinoBrand.Stardust && environment is Environment.Prod) {
        return "partner-one.example";
    }

    if (domain is AppDomain.Casino && domain.brand == CasinoBrand.MoheganSun && environment is Environment.Prod) {
        return "partner-two.example";
    }

    if (buildWithProductPrefix) {
        return "${getProductPrefix(domain, environment)}.${getDomain(environment)}";
    }

    return getDomain(environment);
}

private fun getProductPrefix(domain: AppDomain, environment: Environment): String {
    return when (domain) {
        is AppDomain.Racing -> "racing";
        is AppDomain.Casino -> when (domain.brand) {
            CasinoBrand.CylaNix -> "casino";
            CasinoBrand.Stardust -> "partnerone";
            CasinoBrand.MoheganSun -> "partnertwo";
        }
        is AppDomain.Sportsbook -> "sportsbook";
        is AppDomain.DFS -> "www";
        is AppDomain.SkilledGames -> {
            // SkilledGames is the only product whose prefix depends on the environment.
            return if (environment is Environment.Prod) "skillgames" else "games";
        };
    }
}

private fun getDomain(environment: Environment): String {
    return when (environment) {
        is Environment.Prod -> when (environment.country) {
            Country.US -> "primary.example";
            Country.CA -> "primary-ca.example";
        }
        is Environment.QA -> "qa.${countryToOtherDomain(environment.country)}";
        is Environment.Cert -> "cert.${countryToOtherDomain(environment.country)}";
        is Environment.Dev -> "dev.devhost.example";
        is Environment.DevStack -> String.format("devstack-%s-web.use1.dev.us.stackhost.example", environment.name);
        is Environment.Custom -> UrlObject.parse(environment.web).hostComponent ?: "";
    }
}

private fun countryToOtherDomain(country: Country): String {
    return when (country) {
        Country.US -> "devhost.example";
        Country.CA -> "canada.devhost.example";
    }
}
