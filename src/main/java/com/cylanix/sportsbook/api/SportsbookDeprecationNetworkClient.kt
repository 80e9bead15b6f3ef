/*
 * Requests the deprecation status through Retrofit and enqueues the call asynchronously, so the
 * method returns nothing. The PlainAPICallback is given the bus, analytics, an AuthStatusChecker
 * and DeprecationDoc as the response body type.
 */
package com.cylanix.sportsbook.api

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.api.docs.DeprecationDoc
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.FDDeprecationClient
import com.cylanix.sportsbook.core.api.retrofit.PlainAPICallback
import com.cylanix.sportsbook.core.api.retrofit.RetrofitWrapper
import com.cylanix.sportsbook.core.config.AuthStatusChecker

class SportsbookDeprecationNetworkClient(private val bus: EventBus,
                                         retroFit: RetrofitWrapper,
                                         private val analytics: IAnalyticsManager) : DeprecationNetworkClient {

    private val TAG = "Deprecation Request"
    /**
     * The Retrofit service is built once per client and reused by every getDeprecation call.
     */
    private val fdApi: FDDeprecationClient = retroFit.create(FDDeprecationClient::class.java)

    override fun getDeprecation() {
        val call = fdApi.checkDeprecation()
        call.enqueue(
                PlainAPICallback(bus, analytics, AuthStatusChecker.create(bus), DeprecationDoc::class.java))
        // This is logged just after enqueue, so it records that a request was sent, not that it
        // succeeded, and it can run before the response arrives.
        analytics.logEvent(TAG, mapOf("message" to "Request Deprecation"), HandlingHint.DIAGNOSTIC)
    }
}
