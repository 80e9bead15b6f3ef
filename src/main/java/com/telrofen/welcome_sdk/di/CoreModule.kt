package com.telrofen.welcome_sdk.di

import com.telrofen.welcome_sdk.IncodeWelcome
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/** What the SDK's Koin modules share: the facade, its repository (from the Dagger graph) and the io dispatcher. */
val coreModule = module {
    single { IncodeWelcome.getInstance() }
    factory { get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository }
    single(CoreModuleQualifer.getCoroutineQualifier()) { Dispatchers.IO }
}
