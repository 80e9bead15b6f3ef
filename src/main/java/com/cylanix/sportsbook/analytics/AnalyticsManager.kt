/*
 * Routes analytics events and global properties to Braze, DataDog and Firebase providers, chosen
 * by handling hints. initialize must be called once to build the providers; until then, and for
 * any provider it leaves null, calls to that provider are skipped, but global properties are still
 * stored. Global properties live in a concurrent map keyed by name, each with its own hints.
 * setGlobalProperty also pushes user identity to providers, and logEvent merges matching globals
 * into each event's data before sending it to every provider whose hints match.
 */
package com.cylanix.sportsbook.analytics

import android.app.Application
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.providers.BrazeAnalyticsProvider
import com.cylanix.sportsbook.analytics.providers.DataDogAnalyticsProvider
import com.cylanix.sportsbook.analytics.providers.FirebaseAnalyticsProvider
import com.cylanix.sportsbook.analytics.wrappers.IBrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.IDataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.IFirebaseWrapper
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap

/**
 * The actual facade that is used for communicating with analytics providers. This will accept
 * properties, log events, and delegate them out with precision
 */
class AnalyticsManager(
    private val brazeWrapper: IBrazeWrapper,
    private val dataDogWrapper: IDataDogWrapper,
    private val firebaseWrapper: IFirebaseWrapper
) : IAnalyticsManager {
    //Configuration
    private var analyticManagerInitialized = false //Lock for initializer
    /**
     * Each provider stays null until initialize, and stays null afterwards if its configurator is
     * null or Firebase is disabled.
     */
    private var brazeProvider: BrazeAnalyticsProvider? = null
    private var dataDogProvider: DataDogAnalyticsProvider? = null
    private var firebaseProvider: FirebaseAnalyticsProvider? = null
    /**
     * Maps a name to its value plus hints; setting an existing name replaces both.
     */
    private val globalPropertiesList = ConcurrentHashMap<String, AnalyticPropertyStoreValue>()

    //Private Functions
    private fun clearUserProperty(name: String) {
        //BRAZE
        brazeProvider?.userPropertyRemove(name)
    }

    /**
     * Builds one provider's payload: a copy of the event data (empty when null), then every global
     * property tagged with any of the hints. Globals overwrite event keys: for example, data {a=1}
     * with a global a=2 tagged DIAGNOSTIC, packed for DIAGNOSTIC and DATADOG, yields {a=2}.
     */
    private fun packAllProperties(
        data: Map<String, Any?>?,
        hints: EnumSet<HandlingHint>
    ): Map<String, Any?> {
        val packageMap = mutableMapOf<String, Any?>().apply {
            data?.also {
                putAll(it)
            }
        }
        hints.forEach { hint ->
            globalPropertiesList.filter { property -> property.value.hints.any { it == hint } }
                .forEach { property -> packageMap[property.key] = property.value.value }
        }

        return packageMap
    }

    /**
     * Only Braze is told to drop the user property; DataDog and Firebase get no call.
     */
    override fun clearGlobalProperty(name: String) {
        globalPropertiesList.remove(name)

        clearUserProperty(name)
    }

    /**
     * Returns null both for an unknown name and for a property stored with a null value.
     */
    override fun getGlobalProperty(name: String): Any? {
        return globalPropertiesList[name]?.value
    }

    override fun initialize(
        application: Application,
        brazeConfigurator: BrazeConfigurator?,
        dataDogConfigurator: DataDogConfigurator?,
        firebaseEnabled: Boolean
    ) {
        // A second call throws. The flag is set only after all providers are built, so a provider
        // constructor that throws leaves it unset.
        if (analyticManagerInitialized) {
            throw AnalyticManagerException("FD Analytic Manager is already initialised")
        }

        brazeConfigurator?.also {
            brazeProvider = BrazeAnalyticsProvider(
                brazeWrapper,
                application,
                brazeConfigurator
            )
        }
        dataDogConfigurator?.also {
            dataDogProvider = DataDogAnalyticsProvider(dataDogWrapper, application, it)
        }
        if (firebaseEnabled) {
            firebaseProvider = FirebaseAnalyticsProvider(firebaseWrapper, application)
        }

        analyticManagerInitialized = true
    }

    /**
     * The caller's hints pick the providers, but each payload is packed with a fixed hint pair:
     * DataDog for DATADOG or DIAGNOSTIC, Firebase only for FIREBASE, Braze for BRAZE or MARKETING.
     * One call can reach all three.
     */
    override fun logEvent(
        name: String,
        data: Map<String, Any?>?,
        hints: EnumSet<HandlingHint>,
        logLevel: LogLevel
    ) {
        //First check out DataDog
        if (hints.contains(HandlingHint.DATADOG) || hints.contains(HandlingHint.DIAGNOSTIC)) {
            // ERROR and INFO have their own DataDog calls; every other level is sent as debug.
            when (logLevel) {
                LogLevel.ERROR -> {
                    dataDogProvider?.trackErrorEvent(
                        name, packAllProperties(
                            data, hints = EnumSet.of(
                                HandlingHint.DIAGNOSTIC,
                                HandlingHint.DATADOG
                            )
                        )
                    )
                }
                LogLevel.INFO -> {
                    dataDogProvider?.trackInfoEvent(
                        name, packAllProperties(
                            data, hints = EnumSet.of(
                                HandlingHint.DIAGNOSTIC,
                                HandlingHint.DATADOG
                            )
                        )
                    )
                }
                else -> {
                    dataDogProvider?.trackDebugEvent(
                        name, packAllProperties(
                            data, hints = EnumSet.of(
                                HandlingHint.DIAGNOSTIC,
                                HandlingHint.DATADOG
                            )
                        )
                    )
                }
            }
        }

        //Now FireBase
        if (hints.contains(HandlingHint.FIREBASE)) {
            firebaseProvider?.trackEvent(
                name, packAllProperties(
                    data, hints = EnumSet.of(
                        HandlingHint.DIAGNOSTIC,
                        HandlingHint.FIREBASE
                    )
                )
            )
        }

        //Braze
        if (hints.contains(HandlingHint.BRAZE) || hints.contains(HandlingHint.MARKETING)) {
            brazeProvider?.trackEvent(
                name, packAllProperties(
                    data, hints = EnumSet.of(
                        HandlingHint.MARKETING,
                        HandlingHint.BRAZE
                    )
                )
            )
        }
    }

    /**
     * Stores the property first, then pushes known identity names: userID goes to DataDog,
     * Firebase and Braze, and email goes to DataDog, each only when its hints match.
     */
    override fun setGlobalProperty(name: String, value: Any?, hints: EnumSet<HandlingHint>) {
        globalPropertiesList[name] = AnalyticPropertyStoreValue(hints, value)

        if (hints.contains(HandlingHint.DATADOG) || hints.contains(HandlingHint.DIAGNOSTIC)) {
            when (name) {
                AnalyticUserProperties.USERID.property -> {
                    dataDogProvider?.identify(value.toString())
                }
                AnalyticUserProperties.EMAIL.property -> {
                    dataDogProvider?.userEmail(value.toString())
                }
            }

        }

        if (hints.contains(HandlingHint.FIREBASE) || hints.contains(HandlingHint.DIAGNOSTIC)) {
            when (name) {
                AnalyticUserProperties.USERID.property -> {
                    firebaseProvider?.identify(value.toString())
                }
            }

        }

        if (hints.contains(HandlingHint.BRAZE) || hints.contains(HandlingHint.MARKETING)) {
            when (name) {
                AnalyticUserProperties.USERID.property -> {
                    brazeProvider?.identify(value.toString())
                }
                else -> {
                    // Braze receives every name other than userID as a string user property; a
                    // null value arrives as the string null, because Kotlin's Any?.toString()
                    // returns it.
                    brazeProvider?.userProperty(name, value.toString())
                }
            }
        }
    }

    /**
     * Wraps the single hint in an EnumSet and delegates to the set-based overload.
     */
    override fun logEvent(
        name: String,
        data: Map<String, Any?>?,
        hint: HandlingHint,
        logLevel: LogLevel
    ) {
        logEvent(name, data, EnumSet.of(hint), logLevel)
    }

    override fun setGlobalProperty(name: String, value: Any?, hint: HandlingHint) {
        setGlobalProperty(name, value, EnumSet.of(hint))
    }
}
