/*
 * Describes one geolocation setup and checks whether it can be used. isValid needs a non-blank
 * auth token and, when a session is attached, a valid session. toString prints a readable
 * multi-line summary, with the app domain shown as product and region.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.session.GeolocationSession
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

/**
 * Geolocation settings: client auth token, environment, country, app domain and an optional session.
 */
class GeolocationConfig(val clientAuthToken: String,
                        var environment: Environment = Environment.Prod,
                        var country: Country,
                        var appDomain: AppDomain = AppDomain.Sportsbook("NJ"),
                        var session: GeolocationSession? = null) {

    val isValid: Boolean
        get() {
            // Fails when the token is blank, for example "" or "  ".
            if (!clientAuthToken.isNotNullOrBlank()) {
                return false
            }
            // Having no session does not make the config invalid.
            session?.let {
                if (!it.isValid) {
                    return false
                }
            }
            return true
        }

    private val appDomainDetails: String
        get() {
            // appDomain is a var, so Kotlin won't smart-cast it after the is check and each branch
            // casts it explicitly; for example, Sportsbook("NJ") prints as "Sportsbook / NJ".
            return when (appDomain) {
                is AppDomain.Sportsbook -> "Sportsbook / ${(appDomain as AppDomain.Sportsbook).region}"
                is AppDomain.Casino -> "Casino / ${(appDomain as AppDomain.Casino).region}"
                else -> "${appDomain::class.simpleName}"
            }
        }

    /**
     * trimIndent removes the shared leading indent, so each field starts its own line at the left
     * margin.
     */
    override fun toString(): String {
        return """
            -----------------
            GeolocationConfig
            clientAuthToken: $clientAuthToken
            country: $country
            environment: ${environment::class.simpleName}
            appDomain: $appDomainDetails
            session: ($session)
            -----------------
        """.trimIndent()
    }
}
