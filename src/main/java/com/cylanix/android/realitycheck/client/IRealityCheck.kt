/*
 * Lists the operations the host app can call on an SDK instance.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.Environment

interface IRealityCheck{
    fun userLoggedIn()
    fun updateEnvironment(environment: Environment)
    fun updateRegion(region: String)
    fun setAppVisible(value: Boolean)
}
