package com.cylanix.sportsbook.di

import dagger.Module

/** This build type injects nothing of its own. */
@Module
abstract class BuildTypeInjectionContributingModule
