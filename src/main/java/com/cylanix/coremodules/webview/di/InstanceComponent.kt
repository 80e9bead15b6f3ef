package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.webview.CoreWebView
import dagger.Component

/**
 * The graph of one CoreWebView, on top of the shared plugin registry.
 */
@InstanceScope
@Component(dependencies = [SingletonComponent::class], modules = [InstanceModule::class])
internal interface InstanceComponent {
    fun inject(coreWebView: CoreWebView)
}
