/*
 * Builds a request URL string from the environment's scheme and API host plus the step's value,
 * and adds the environment's path prefix at the end when set.
 */
package com.cylanix.android.awprove.network

import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awprove.model.Step

import java.net.URISyntaxException

internal object CalculateEndpoint {

    @Throws(URISyntaxException::class)
    fun buildUrl(environment: Environment, step: Step): String {
        var url = "${environment.scheme}://${environment.apiHost}/${step.value}"
        val pathPrefix = environment.pathPrefix

        if (pathPrefix != null) {
            url += pathPrefix
        }

        return url
    }

}
