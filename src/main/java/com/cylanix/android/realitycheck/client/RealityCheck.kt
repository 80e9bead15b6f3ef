/*
 * Gives the host app its entry point.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.Environment

object RealityCheck {
    /**
     * Each call creates a new DependencyInjector, so separate instances share no bus, executor or
     * stores. A blank clientAuthToken makes this throw.
     */
    fun newInstance(clientAuthToken: String, sessionProvider: IRealityCheckSessionProvider, environment: Environment, callback: IRealityCheckCallback, region: String): IRealityCheck {
        return RealityCheckSDK(DependencyInjector(), RealityCheckConfig(clientAuthToken, callback, sessionProvider, environment, region))
    }
}
