package com.cylanix.android.realitycheck.api

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.Subscribe

class APIClient(
    private val bus: EventBus,
    private val retrofit: IRetrofitWrapper,
    private val authStatusChecker: IAuthStatusChecker
) : IAPIClient {

    /**
     * Listens for when the environment changes, and updates the RetrofitWrapper
     * accordingly, so that it can now send api requests to the correct URL.
     *
     * @param event - The updated environment.
     */
    @Subscribe
    fun on(event: EnvironmentChanged) {
        // For a Custom environment the host holds only scheme and domain, so any path in the URL
        // is dropped.
        retrofit.resetBaseUrl(event.environment.host)
    }

    /**
     * Registering in init means the instance receives EnvironmentChanged as soon as it is
     * constructed.
     */
    init {
        bus.register(this)
    }

    /**
     * Sends a web request to the server, to retrieve RealityCheck data relating to the user.
     *
     * @param userID                ID of the user to fetch the data for.
     * @param userAuthToken         Auth token that authenticates the user.
     * @param firstRequestAfterLogin Flag indicating that this request was kicked off when a user logs in
     *                              rather than opening the app.
     */
    override fun getRealityCheck(userID: String, userAuthToken: String, firstRequestAfterLogin: Boolean) {
        // Each call builds a new API proxy and callback. The result arrives asynchronously as a
        // RealityCheckSuccess or RealityCheckFailure posted on the bus.
        retrofit.create(RealityCheckApiClient::class.java)
            .getRealityCheck(userID, userAuthToken)
            .enqueue(APICallback(bus, authStatusChecker, firstRequestAfterLogin))

        Log.get()?.d("APIClient", "Requests FD reality check for userId $userID")
    }

}
