/*
 * Sends one ThreatMetrix device profiling request per session id and can attach the device's last
 * known location. executeProfiling stores the id and sets the in-progress flag,
 * getLocationIfPermitted checks permission and may fetch a location asynchronously, and
 * continueExecution builds the options, sends the request and resets both fields. The SDK is
 * configured once in init, so it is ready before any profiling call. The result comes back later
 * through the IAWTmxCallback, and any call to executeProfiling made while the flag is set is
 * ignored.
 */
package com.cylanix.android.awtmx

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import com.cylanix.sportsbook.ca.R

class AWTmx(
        private val context: Context,
        private val tmxProfilingWrapper: ITmxProfilingWrapper,
        private val locationServicesWrapper: ILocationServicesWrapper,
        private val logWrapper: ILogWrapper): IAWTmx {

    /**
     * Holds the id between executeProfiling and continueExecution; if it is null there, no request
     * is sent and only the flag is reset.
     */
    private var currentSessionId: String? = null;
    /**
     * Stays true from executeProfiling until continueExecution runs, which can be after an
     * asynchronous location lookup.
     */
    private var executionInProgress: Boolean = false
    private var callback: IAWTmxCallback? = null

    //Is using the main constructor but with the default wrappers
    constructor(context: Context): this(
            context = context,
            tmxProfilingWrapper = TmxProfilingWrapper(),
            locationServicesWrapper = LocationServicesWrapper(),
            logWrapper = LogWrapper())

    companion object {
        private const val TAG = "AWTmx"
    }

    /**
     * Runs at construction: the org id and fingerprint server come from string resources, and the
     * profiling connections retry 2 times.
     */
    init {
        val outagePreventionConnections = TMXProfilingConnections()
        outagePreventionConnections.setRetryTimes(2)

        val tmxConfig = TMXConfig()
                .setOrgId(context.getString(R.string.tmx_org_id))
                .setContext(context)
                .setProfilingConnections(outagePreventionConnections)
                .setFPServer(context.getString(R.string.tmx_fingerprint_server))
                .disableOption(0x04)

        tmxProfilingWrapper.getInstance().init(tmxConfig)
    }

    private fun continueExecution(location: Location?){
        if(currentSessionId != null){
            val options = tmxProfilingWrapper.getNewOptions()
            options.setSessionID(currentSessionId)
            logWrapper.d(TAG, "Added SessionId: $currentSessionId to tmx profiling options")

            if(location != null){
                options.setLocation(location)
                logWrapper.d(TAG, "Added Location: $location to tmx profiling options")
            }

            tmxProfilingWrapper.getInstance().profile(
                    options,
                    object : TMXEndNotifier {
                        override fun complete(result: TMXProfilingHandle.Result) {
                            // The callback is read when the result arrives, so one set or cleared
                            // after sending still applies; success means status TMX_OK only.
                            getCallback()?.tmxProfilingComplete(result.sessionID, result.status == TMXStatusCode.TMX_OK)
                        }
                    })

            // Cleared once the request is sent, not on completion, so a new run can start while an
            // earlier result is still pending.
            currentSessionId = null
            logWrapper.d(TAG, "Profiling Request sent")
        }

        executionInProgress = false
    }

    @SuppressLint("MissingPermission")
    private fun getLocationIfPermitted(){

        // Without permission, profiling goes ahead at once with no location.
        if(locationServicesWrapper.isPermissionGranted(context)){
            logWrapper.d(TAG,"Location permissions granted")

            locationServicesWrapper.getLastLocation(
                    context,
                    { location ->
                        continueExecution(location)
                    },
                    {
                        continueExecution(null)
                    })
        }else{
            logWrapper.d(TAG,"Location permissions NOT granted")

            continueExecution(null)
        }
    }

    /**
     * Extra calls are dropped, not queued: calling with "a" and then "b" before the "a" request is
     * sent profiles only "a".
     */
    override fun executeProfiling(sessionId: String) {
        if(!executionInProgress){
            executionInProgress = true
            currentSessionId = sessionId
            logWrapper.d(TAG,"Executing Profiling")

            getLocationIfPermitted()
        }
    }

    override fun setCallback(callback: IAWTmxCallback?) {
        this.callback = callback
    }

    override fun getCallback(): IAWTmxCallback? {
        return callback
    }
}
