/*
 * Helpers for casino web views: picking the lobby URL by region and environment, mapping a URL to
 * a cookie domain, checking URL syntax, and reading timestamps from bridge payloads as
 * whole-number strings.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Date

fun getLobbyUrl(region: String, env: String, debugUrl: String?): String {
    // A valid debug URL overrides everything else. Otherwise any env other than "prod" selects the
    // non-production host, so region "on" with env "qa" gives the integration host.
    return if(!debugUrl.isNullOrEmpty() && isValidURL(debugUrl)) {  debugUrl }
    else if (region == "ct" || region == "mr") {
        if(env == "prod") "https://ct.xsell.sportsbook.example/" else "https://regression.ct.xsell.sportsbook.cert.example/"
    }
    else if (region == "on") {
        if(env == "prod") "https://xsell.sportsbook.ca.example" else "https://integration.casino.sportsbook.qa.canada.example/"
        }
    else {
        if(env == "prod") "https://xsell.sportsbook.example" else "https://regression.casino.sportsbook.cert.example/"
    }
}

fun getCookieDomain(baseUrl: String): String {
    // The checks run in order, so a URL containing both ".cert." and ".ca" maps to the cert
    // domain.
    return if (baseUrl.contains(".cert.")) "https://sportsbook.cert.example/"
           else if (baseUrl.contains(".qa.")) "https://sportsbook.qa.example/"
           else if (baseUrl.contains(".ca")) "https://sportsbook.ca.example/"
           else "https://sportsbook.example/"
}

fun isValidURL(url: String?): Boolean {
    return try {
        URL(url).toURI()
        true
    } catch (e: MalformedURLException) {
        false
    } catch (e: URISyntaxException) {
        false
    }
}

fun getCreatedDateFromPayload(payload: Map<String, Any?>) : String {
    // A missing value falls back to the current time in milliseconds, and the fraction is dropped,
    // so 1.7E12 becomes "1700000000000".
    return (payload["createdDate"] as Double? ?: Date().time.toDouble()).toLong().toString()
}

fun getServerTimeFromPayload(payload: Map<String, Any?>) : String {
    // A missing server time yields "0".
    return (payload["serverTime"] as Double? ?: 0.0).toLong().toString()
}
