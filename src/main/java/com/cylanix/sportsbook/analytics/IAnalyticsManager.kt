/*
 * Declares the analytics manager contract: initialize with optional Braze and DataDog
 * configurators and a Firebase flag, then get, set or clear global properties and log events, each
 * with handling hints.
 */
package com.cylanix.sportsbook.analytics

import android.app.Application
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import java.util.EnumSet

interface IAnalyticsManager {

    fun initialize(
        application: Application,
        brazeConfigurator: BrazeConfigurator?,
        dataDogConfigurator: DataDogConfigurator?,
        firebaseEnabled: Boolean
    )
    fun getGlobalProperty(name: String): Any?
    fun setGlobalProperty(name: String, value: Any?, hint: HandlingHint)
    /**
     * Omitting hints means DIAGNOSTIC alone, for properties and events alike.
     */
    fun setGlobalProperty(name: String, value: Any?, hints: EnumSet<HandlingHint> = EnumSet.of(HandlingHint.DIAGNOSTIC))
    fun clearGlobalProperty(name: String)
    /**
     * data has a default but hint does not, so skipping data needs a named hint argument.
     */
    fun logEvent(name: String, data: Map<String, Any?>? = null, hint: HandlingHint, logLevel: LogLevel = LogLevel.DEBUG)
    fun logEvent(name: String, data: Map<String, Any?>? = null, hints: EnumSet<HandlingHint> = EnumSet.of(HandlingHint.DIAGNOSTIC), logLevel: LogLevel = LogLevel.DEBUG)
}
