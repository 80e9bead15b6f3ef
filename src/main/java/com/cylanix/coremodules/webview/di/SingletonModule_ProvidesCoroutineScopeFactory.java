/*
 * Supplies the singleton-scoped CoroutineScope from SingletonModule.providesCoroutineScope. That
 * method takes no arguments, so the factory holds only the module. get delegates to the static
 * providesCoroutineScope, which turns a null module result into a NullPointerException.
 */
package com.cylanix.coremodules.webview.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final SingletonModule module;

  public SingletonModule_ProvidesCoroutineScopeFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // There are no dependencies to resolve, so each call goes straight to the module method.
    return providesCoroutineScope(module);
  }

  public static SingletonModule_ProvidesCoroutineScopeFactory create(SingletonModule module) {
    return new SingletonModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(SingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
