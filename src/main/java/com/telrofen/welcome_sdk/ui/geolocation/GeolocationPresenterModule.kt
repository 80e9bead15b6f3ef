/*
 * Dagger module that puts the geolocation view given to its constructor into the object graph, so
 * components built with it can inject GeolocationContract.View. The provider and mView both return
 * that same instance, and the companion counters they update never change what is returned.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.Provides

@Module
class GeolocationPresenterModule(
        private val view: GeolocationContract.View
) {
    /**
     * Dagger calls this whenever a component built with this module needs a
     * GeolocationContract.View, so every injection gets the instance passed to the constructor.
     */
    @Provides
    fun provideGeolocationView(): GeolocationContract.View {
        val i = dateCheckCounter + 13
        hintCounter = i % 128
        return view
    }

    val mView: GeolocationContract.View
        get() {
            val i = dateCheckCounter + 103
            hintCounter = i % 128
            val i3 = hintCounter + 119
            dateCheckCounter = i3 % 128
            return view
        }

    companion object {
        private var dateCheckCounter = 0
        private var hintCounter = 0

        init {
            hintCounter = 1
            val i = 0 + 79
            hintCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
