/*
 * Exposes one lazily built analytics manager wired to Braze, DataDog and Firebase wrappers; the
 * property and getInstance() both return that same object.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.sportsbook.analytics.wrappers.BrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.DataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.FirebaseWrapper

object AppMonitor {

    private val lazyInstance: IAnalyticsManager by lazy {
        AnalyticsManager(
            BrazeWrapper(),
            DataDogWrapper(),
            FirebaseWrapper()
        )
    }

    /**
     * Renames the getter for Java so it does not clash on the JVM with the explicit getInstance()
     * below.
     */
    @get:JvmName("instance")
    val instance: IAnalyticsManager
        get() = lazyInstance

    fun getInstance(): IAnalyticsManager = instance
}
