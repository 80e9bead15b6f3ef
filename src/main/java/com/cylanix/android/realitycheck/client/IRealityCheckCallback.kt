/*
 * The host app implements this to receive dialog text for a reality check, or an API error.
 */
package com.cylanix.android.realitycheck.client

interface IRealityCheckCallback {
    fun onRealityCheckEvent(title: String, message: String, dismissText: String)
    fun onRealityCheckError(error: RealityCheckAPIError)
}
