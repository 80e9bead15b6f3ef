package com.cylanix.coremodules.webview.di

import javax.inject.Scope

/**
 * One object per CoreWebView.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class InstanceScope
