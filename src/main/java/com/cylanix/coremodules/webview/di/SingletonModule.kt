/*
 * Dagger module for the webview's singletons: a main-thread coroutine scope, a JSON creator, and
 * two built-in plugins added to a set. The registry provider receives that set and wraps it.
 * Because every provider is @Singleton, the component hands the same registry, scope and plugins
 * to all consumers.
 */
package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreConfigPlugin
import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.InternalNavigationPlugin
import com.cylanix.coremodules.webview.JSONCreator
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
internal class SingletonModule
{
    @Provides
    @IntoSet
    @Singleton
    fun providesCoreConfigPlugin(jsonCreator: IJSONCreator, coroutineScope: CoroutineScope): ICoreWebViewPlugin = CoreConfigPlugin(CoreIoC.getInstance(), jsonCreator, coroutineScope)

    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.Main)

    // @JvmSuppressWildcards makes the parameter a plain Set<ICoreWebViewPlugin>. Without it,
    // Kotlin would declare Set<? extends ICoreWebViewPlugin>, and Dagger would not match that to
    // the @IntoSet multibinding.
    @Provides
    @Singleton
    fun providesICoreWebViewPluginRegistryInternal(internalPlugins : @JvmSuppressWildcards Set<ICoreWebViewPlugin>): ICoreWebViewPluginRegistryInternal
    {
        return CoreWebViewPluginRegistry(internalPlugins)
    }

    @Provides
    @IntoSet
    @Singleton
    fun providesInternalNavigationPlugin(): ICoreWebViewPlugin = InternalNavigationPlugin()

    @Provides
    @Singleton
    fun providesJSONCreator(): IJSONCreator = JSONCreator()
}
