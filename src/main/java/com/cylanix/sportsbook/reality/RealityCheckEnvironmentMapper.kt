/*
 * Picks a reality-check environment from a base URL: the production host, a devstack host, any
 * other URL with a scheme, or null.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.sportsbook.core.tools.UrlObject

class RealityCheckEnvironmentMapper : IRealityCheckEnvironmentMapper {
    override fun map(url: String): Environment? {
        val urlObj = UrlObject.parse(url)
        return when {
            urlObj.hostComponent == "api.cylanix.com" -> Environment.Prod
            urlObj.hostComponent?.contains("devstack-") == true -> {
                // Takes the text between the first and second hyphens of the host, e.g.
                // devstack-7-a gives 7.
                val environmentId = urlObj.hostComponent!!.split("-")[1]
                Environment.Devstack(environmentId)
            }
            url.contains("://") -> Environment.Custom(url)
            else -> null
        }
    }

}
