/*
 * Root Dagger component built from Android injection support, the build-type and flavour modules
 * and the app's own modules, and depending on LibraryComponent for the bindings that component
 * exposes. As an AndroidInjector it injects SportsbookApplication, and its Singleton scope matches
 * the providers in modules such as AnalyticsModule.
 */
package com.cylanix.sportsbook.di

import com.cylanix.di.LibraryComponent
import com.cylanix.sportsbook.SportsbookApplication
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    InjectionContributingModule::class,

    BuildTypeConfigModule::class,
    BuildTypeInjectionContributingModule::class,

    FlavourConfigModule::class,
    FlavourInjectionContributingModule::class,

    AppModule::class,
    AnalyticsModule::class,
    NetworkModule::class,
    RCModule::class,
    UIModule::class,
    PermissionsModule::class
], dependencies = [LibraryComponent::class])
interface AppComponent: AndroidInjector<SportsbookApplication>
