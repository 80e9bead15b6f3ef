/*
 * Builds the app's Dagger injector. create passes the application into the app, analytics and
 * build-type modules, then attaches a newly created library component before building.
 */
package com.cylanix.sportsbook.di

import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.SportsbookApplication
import dagger.android.AndroidInjector

object ComponentFactory : AndroidInjector.Factory<SportsbookApplication> {

    override fun create(instance: SportsbookApplication): AndroidInjector<SportsbookApplication> {
        // Every call to create builds a separate component graph, so singletons are not shared
        // between two results.
        return DaggerAppComponent
            .builder()
            .appModule(AppModule(instance))
            .analyticsModule(AnalyticsModule(instance))
            .buildTypeConfigModule(BuildTypeConfigModule(instance))
            .libraryComponent(DaggerLibraryComponent.create())
            .build()
    }
}
