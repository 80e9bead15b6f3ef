/*
 * Dagger component built from SingletonModule in singleton scope. It exposes one shared JSON
 * creator and one shared plugin registry.
 */
package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [SingletonModule::class])
internal interface SingletonComponent {
    fun provideJSONCreator(): IJSONCreator
    fun providePluginRegistry(): ICoreWebViewPluginRegistryInternal
}
