/*
 * Supplies the instance-scoped CoroutineScope by handing an Android Context to
 * InstanceModule.providesCoroutineScope. get fetches the Context from its provider and routes it
 * through the static providesCoroutineScope, which turns a null module result into a
 * NullPointerException.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final InstanceModule module;

  /**
   * Source of the Context, read at each get call rather than captured at construction.
   */
  private final Provider<Context> contextProvider;

  public InstanceModule_ProvidesCoroutineScopeFactory(InstanceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoroutineScope get() {
    // Every get call reaches the module again, because this class holds no scope instance of its
    // own.
    return providesCoroutineScope(module, contextProvider.get());
  }

  public static InstanceModule_ProvidesCoroutineScopeFactory create(InstanceModule module,
      Provider<Context> contextProvider) {
    return new InstanceModule_ProvidesCoroutineScopeFactory(module, contextProvider);
  }

  public static CoroutineScope providesCoroutineScope(InstanceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope(context));
  }
}
