/*
 * Keeps the process-wide Amplitude analytics and experiment clients in companion-object state, so
 * every caller shares one instance. startAmplitude must run first: it builds the analytics client
 * and then the experiment client. Until then the getters return null, and
 * fetchAmplitudeExperiments reports failure with an empty set. A fetch blocks the calling thread,
 * turns each variant into a boolean or a payload keyed by the uppercased flag name, stores that as
 * the shared snapshot and hands it to the callback. getLatestExperiments returns the last
 * snapshot.
 */
package com.cylanix.sportsbook.reactnative.analytics.wrappers

import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.Variant
import org.json.JSONObject

class SBAmplitude {
    companion object {
        /**
         * Null until startAmplitude runs, so each accessor below uses safe calls.
         */
        private var amplitude: Amplitude? = null

        private var experimentClient: ExperimentClient? = null
        /**
         * Last fetched flags, replaced whole on every fetch and emptied on failure.
         */
        private var sharedExperiments: JSONObject = emptyExperiments()
        /**
         * matches() needs the whole string, so only a single uppercase letter counts as a
         * multivariant.
         */
        private val multivariantRegex = Regex("[A-Z]")
        private val enabledExperiementStrings = arrayOf("ON", "ENABLED")
        /**
         * Fetch timeout in milliseconds, which bounds how long get() can block.
         */
        private val experimentFetchTimeout: Long = 1000
        private val userLocationProperty: String = "User Location"


        /**
         * Returns an empty JSONObject
         */
        private fun emptyExperiments(): JSONObject {
            return JSONObject()
        }

        /**
         * Returns the experiment value for a specific feature flag: the payload for
         * multivariants, otherwise whether the A/B flag is on or enabled
         */
        private fun parseExperimentValue(variant: Variant): Any {
            val variantValue = variant.value

            // A null value becomes empty, which is neither a letter nor an enabled string, so the
            // flag yields false.
            val variantString = variantValue?.uppercase() ?: ""

            // For example, "b" becomes "B" and returns the payload, while "on" becomes "ON", fails
            // the single-letter match and yields true below.
            if (multivariantRegex.matches(variantString)) {
                // A multivariant that has no payload falls back to false.
                return variant.payload ?: false
            }

            return enabledExperiementStrings.contains(variantString)
        }

        /**
         * Initializes the Amplitude experiment client for the application
         */
        @JvmStatic
        private fun startAmplitudeExperiments(application: Application) {
            experimentClient = Experiment.initialize(application, "YOUR_AMPLITUDE_DEPLOYMENT_KEY", ExperimentConfig.builder().debug(true).fetchTimeoutMillis(experimentFetchTimeout).build())
        }

        /**
         * Requests all of the amplitude experiments
         */
        @JvmStatic
        fun fetchAmplitudeExperiments(forRegion: String?, callback: ((experiments: JSONObject, success: Boolean, errorMessage: String?) -> Unit)?) {
            val client = experimentClient
            // Called before startAmplitude: any earlier snapshot is cleared, and the callback gets
            // failure with no message.
            if (client == null) {
                sharedExperiments = emptyExperiments()
                callback?.invoke(sharedExperiments, false, null)
                return
            }

            // build the audience filter with the region if we have it
            val audienceBuilder = forRegion?.let {
                ExperimentUser.builder().userProperty(userLocationProperty, it.lowercase()).build()
            }

            var errorMessage: String? = null
            var success = true
            try {
                // get() blocks this thread until the fetch finishes or fails.
                val fetched = client.fetch(audienceBuilder).get()
                val fetchedMap = fetched.all()

                val experimentSet = emptyExperiments()

                fetchedMap.forEach {
                    val flagName = it.key
                    val flagValue = it.value
                    // Keys are uppercased, so two flags that differ only in case collapse into
                    // one, and the later one wins.
                    val flagNameUppercase = flagName.uppercase()
    
                    experimentSet.put(flagNameUppercase, parseExperimentValue(flagValue))
                }

                // The snapshot is swapped only after every flag is parsed, so readers never see a
                // partial set.
                sharedExperiments = experimentSet
            } catch (e: Exception) {
                // On any failure the previous flags are discarded, not kept.
                sharedExperiments = emptyExperiments()
                errorMessage = e.localizedMessage
                success = false
            }
            callback?.invoke(sharedExperiments, success, errorMessage)
        }

        /**
         * Returns all experiments currently received from Amplitude
         */
        @JvmStatic
        fun getLatestExperiments(): JSONObject {
            // Returns the shared object itself, so changes made by a caller also change the
            // snapshot.
            return sharedExperiments
        }


        @JvmStatic
        fun getDeviceId(): String? {
            return amplitude?.getDeviceId()
        }

        @JvmStatic
        fun getInstance(): Amplitude? {
            return amplitude
        }

        @JvmStatic
        fun getSessionId(): String? {
            return amplitude?.sessionId?.toString()
        }

        @JvmStatic
        fun setDeviceId(deviceId: String) {
            amplitude?.setDeviceId(deviceId)
        }

        /**
         * Binds the application so that amplitude can access context information and initialize
         * the amplitude libraries
         */
        @JvmStatic
        fun startAmplitude(application: Application) {
            val config = Configuration(
                apiKey="YOUR_AMPLITUDE_API_KEY",
                context=application,
                minIdLength=1,
                trackingSessionEvents=false,
            )
            amplitude = Amplitude(config)

            // The experiment client is created only after the analytics client.
            startAmplitudeExperiments(application)
        }
    }
}
