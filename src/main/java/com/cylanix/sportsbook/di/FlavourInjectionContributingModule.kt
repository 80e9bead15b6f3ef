package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The flavour's injected behaviours. */
@Module
abstract class FlavourInjectionContributingModule {
    @ContributesAndroidInjector
    abstract fun contributeSelfUpdateBehaviourAdapterInjector(): SelfUpdateBehaviourAdapter
}
