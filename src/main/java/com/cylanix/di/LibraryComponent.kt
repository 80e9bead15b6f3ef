package com.cylanix.di

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import dagger.Component
import javax.inject.Singleton

/** The app's event bus, one bus behind its plain, sticky and future faces. */
@Singleton
@Component(modules = [LibraryModule::class])
interface LibraryComponent {
    fun provideFutureEventBus(): FutureEventBus
    fun provideEventBus(): EventBus
    fun providesStickyEventBus(): StickyEventBus
}
