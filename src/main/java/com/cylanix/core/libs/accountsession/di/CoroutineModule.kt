/*
 * Dagger module supplying two library-scoped coroutine scopes, told apart by name: one on the
 * Default dispatcher for CPU work and one on the IO dispatcher for blocking calls.
 */
package com.cylanix.core.libs.accountsession.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
internal class CoroutineModule {

    @LibraryScope
    @Provides
    @Named("DEFAULT_COROUTINE_SCOPE")
    fun providesCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default)
    }

    @LibraryScope
    @Provides
    @Named("IO_COROUTINE_SCOPE")
    fun providesIOCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
