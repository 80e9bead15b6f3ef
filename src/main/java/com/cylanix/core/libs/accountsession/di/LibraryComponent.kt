package com.cylanix.core.libs.accountsession.di

import dagger.Component

@LibraryScope
@Component(modules = [LibraryModule::class, CoroutineModule::class, IOModule::class])
interface LibraryComponent : ILibraryComponent
