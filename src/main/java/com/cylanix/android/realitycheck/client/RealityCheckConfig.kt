/*
 * Groups the values passed to newInstance so RealityCheckSDK can take them as one argument.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.Environment

data class RealityCheckConfig(val clientAuthToken: String,
                              val callback: IRealityCheckCallback,
                              val sessionProvider: IRealityCheckSessionProvider,
                              val environment: Environment,
                              val region: String)
